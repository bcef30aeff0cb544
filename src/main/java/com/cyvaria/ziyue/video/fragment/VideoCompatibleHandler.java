/*
 * Handler bound to a given looper that reacts to message code 1000 by continuing playback setup in
 * VideoCompatibleFragment.
 */
package com.cyvaria.ziyue.video.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyvaria.ziyue.utils.AppUtils;

class VideoCompatibleHandler extends Handler {

    final VideoCompatibleFragment fragment;

    VideoCompatibleHandler(VideoCompatibleFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other codes are ignored, and so is 1000 while the fragment is paused. Without Wi-Fi the
        // fragment's scheduleRetry runs; with Wi-Fi, checkMobileDataAndPlay runs.
        if (msg.what == 1000
                && !fragment.paused) {
            if (!AppUtils.isWifiConnected()) {
                fragment.scheduleRetry();
            } else {
                fragment.checkMobileDataAndPlay();
            }
        }
    }
}
