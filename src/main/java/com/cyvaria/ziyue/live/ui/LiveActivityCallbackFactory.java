/*
 * Confirm listener for a TitledConfirmDialogFragment; confirming calls
 * LiveActivity.startLiveComplete. Instances are made only through create, because the constructor
 * is private.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;

final class LiveActivityCallbackFactory implements TitledConfirmDialogFragment.OnConfirmListener {
    private final LiveActivity activity;

    private LiveActivityCallbackFactory(LiveActivity activity) {
        this.activity = activity;
    }

    public static TitledConfirmDialogFragment.OnConfirmListener create(LiveActivity activity) {
        return new LiveActivityCallbackFactory(activity);
    }

    @Override
    public void onConfirm() {
        activity.startLiveComplete();
    }
}
