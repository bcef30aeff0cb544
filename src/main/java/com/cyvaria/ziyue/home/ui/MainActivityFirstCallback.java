/*
 * Confirm handler for a WarnDialog that sends MainActivity to login through gotoLoginAfterRemoval
 * once the user confirms. The constructor is private, so instances come only from create.
 */
package com.cyvaria.ziyue.home.ui;

import com.cyvaria.ziyue.fragment.WarnDialog;

final class MainActivityFirstCallback implements WarnDialog.ConfirmListener {

    private final MainActivity activity;

    private MainActivityFirstCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static WarnDialog.ConfirmListener create(MainActivity activity) {
        return new MainActivityFirstCallback(activity);
    }

    @Override
    public void onConfirm() {
        activity.gotoLoginAfterRemoval();
    }
}
