/*
 * Handler on a given Looper that applies the activity's current zoomScale to the streaming manager
 * when it receives message code 2; any other code is logged as invalid.
 */
package com.cyvaria.ziyue.live.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

class ZoomHandler extends Handler {
    final LiveActivity activity;

    ZoomHandler(LiveActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: {
                // zoomScale is read when the message is handled, not when it was sent, so the
                // value at handling time is the one applied.
                int zoomValue = activity.zoomScale;
                activity.streamingManager.setZoomValue(zoomValue);
                break;
            }

            default: {
                Log.e("HWCodecCameraStreaming", "Invalid message");
                break;
            }
        }
    }

}
