// Stand-in for Qiniu PLDroidMediaStreaming 2.x (not served by any registry): the SDK's start-up.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {

    private StreamingEnv() {
    }

    /** Nothing to load: the stand-in has no native encoder or camera code. */
    public static void init(Context context) {
    }
}
