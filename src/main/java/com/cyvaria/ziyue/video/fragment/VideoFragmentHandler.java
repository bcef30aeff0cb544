/*
 * Handler on the given Looper that reacts only to message code 1000, sending VideoFragment to a
 * mobile-data confirmation or to its delayed task depending on the Wi-Fi state.
 */
package com.cyvaria.ziyue.video.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyvaria.ziyue.utils.AppUtils;

class VideoFragmentHandler extends Handler {
    final VideoFragment fragment;

    VideoFragmentHandler(VideoFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            // While the fragment is paused the message is dropped, not deferred.
            if (fragment.paused) {
                return;
            }

            if (!AppUtils.isWifiConnected()) {
                fragment.confirmMobileDataPlay();
            } else {
                fragment.scheduleDelayedTask();
            }
        }
    }
}
