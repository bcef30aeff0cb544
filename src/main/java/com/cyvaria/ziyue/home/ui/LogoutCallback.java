/*
 * Reports the result of a chat logout started from the main screen's JS bridge with a toast.
 * Unlike EaseLogoutCallback, it closes no screen and hides no progress.
 */
package com.cyvaria.ziyue.home.ui;

import com.easemob.EMCallBack;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

class LogoutCallback implements EMCallBack {
    final MainActivity.JsBridge activity;

    LogoutCallback(MainActivity.JsBridge jsBridge) {
        this.activity = jsBridge;
    }

    @Override
    public void onSuccess() {
        AppUtils.showToastDelayed(activity.context.getString(R.string.logout_success), 0L);
    }

    @Override
    public void onError(int code, String message) {
        AppUtils.showToastDelayed(activity.context.getString(R.string.em_logout_fail), 0L);
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int progress, String status) {

    }
}
