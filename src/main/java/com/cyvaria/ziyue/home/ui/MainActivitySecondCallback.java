/*
 * Confirm handler for a WarnDialog that sends MainActivity to login through gotoLoginAfterKickout
 * once the user confirms. The constructor is private, so instances come only from create.
 */
package com.cyvaria.ziyue.home.ui;

import com.cyvaria.ziyue.fragment.WarnDialog;

final class MainActivitySecondCallback implements WarnDialog.ConfirmListener {

    private final MainActivity activity;

    private MainActivitySecondCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static WarnDialog.ConfirmListener create(MainActivity activity) {
        return new MainActivitySecondCallback(activity);
    }

    @Override
    public void onConfirm() {
        activity.gotoLoginAfterKickout();
    }
}
