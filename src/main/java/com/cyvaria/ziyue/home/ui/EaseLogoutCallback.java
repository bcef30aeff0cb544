/*
 * Ends the logout that LogoutSubscriber starts once chat logout reports back. It hides the
 * progress and shows a success or failure toast. Both outcomes finish SettingActivity, so a failed
 * chat logout still leaves the screen.
 */
package com.cyvaria.ziyue.home.ui;

import com.easemob.EMCallBack;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

class EaseLogoutCallback implements EMCallBack {
    final LogoutSubscriber parent;

    EaseLogoutCallback(LogoutSubscriber logoutSubscriber) {
        this.parent = logoutSubscriber;
    }

    @Override
    public void onSuccess() {
        parent.dismissProgress();
        AppUtils.showToastDelayed(parent.activity.getString(R.string.logout_success), 0L);
        parent.activity.finish();
    }

    @Override
    public void onError(int code, String message) {
        parent.dismissProgress();
        AppUtils.showToastDelayed(parent.activity.getString(R.string.em_logout_fail), 0L);
        parent.activity.finish();
    }

    /**
     * Progress updates are ignored, and the dialog stays up until onSuccess or onError runs.
     */
    @Override
    public void onProgress(int progress, String status) {

    }
}
