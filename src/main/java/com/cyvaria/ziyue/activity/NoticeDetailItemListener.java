/*
 * Adapts the confirm dialog's button callback to the notice detail activity, forwarding the
 * clicked button index to the activity's dialog handler.
 */
package com.cyvaria.ziyue.activity;

import com.cyvaria.ziyue.fragment.ConfirmDialogFragment;

final class NoticeDetailItemListener implements ConfirmDialogFragment.OnConfirmListener {

    private final NoticeDetailActivity activity;

    private NoticeDetailItemListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static ConfirmDialogFragment.OnConfirmListener create(com.cyvaria.ziyue.activity.NoticeDetailActivity activity) {
        return new NoticeDetailItemListener(activity);
    }

    @Override
    public void onButtonClicked(int which) {
        this.activity.onDialogClick(which);
    }
}
