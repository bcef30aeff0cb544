// Stand-in for Baidu Mobile Statistics (not served by any registry): page statistics. Nothing is
// collected or sent; with debug on, each page start and end is written to the log, as the SDK does.
package com.baidu.mobstat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

public class StatService {

    private static volatile boolean debugOn;

    private StatService() {
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void onResume(Context activity) {
        log("page start ", activity);
    }

    public static void onPause(Context activity) {
        log("page end ", activity);
    }

    public static void onResume(Fragment fragment) {
        log("page start ", fragment);
    }

    public static void onPause(Fragment fragment) {
        log("page end ", fragment);
    }

    private static void log(String what, Object page) {
        if (debugOn) {
            Log.d("StatService", what + page.getClass().getName());
        }
    }
}
