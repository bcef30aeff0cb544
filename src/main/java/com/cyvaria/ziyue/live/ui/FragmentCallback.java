/*
 * Adapts LiveActivity.closeActivity into an UncancelableDialog.ConfirmListener, so confirming that
 * dialog closes the live screen; instances come only from create.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.fragment.UncancelableDialog;

final class FragmentCallback implements UncancelableDialog.ConfirmListener {
    private final LiveActivity activity;

    private FragmentCallback(LiveActivity activity) {
        this.activity = activity;
    }

    public static UncancelableDialog.ConfirmListener create(LiveActivity activity) {
        return new FragmentCallback(activity);
    }

    @Override
    public void onConfirm() {
        activity.closeActivity();
    }
}
