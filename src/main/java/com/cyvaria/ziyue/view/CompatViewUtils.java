/*
 * Runs a task on a view at about the next animation frame on every API level.
 */
package com.cyvaria.ziyue.view;

import android.os.Build;
import android.view.View;

public class CompatViewUtils {

    public static void postOnAnimation(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.postOnAnimation(runnable);
        } else {
            // Before API 16, a 16 ms delay approximates one frame at 60 fps.
            view.postDelayed(runnable, 16);
        }
    }

}
