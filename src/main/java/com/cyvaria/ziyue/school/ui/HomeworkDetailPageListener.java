/*
 * Forwards the index of the button pressed in a ConfirmDialogFragment to
 * HomeworkDetailActivity.onConfirmAction; instances come only from create, since the constructor
 * is private.
 */
package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.fragment.ConfirmDialogFragment;

final class HomeworkDetailPageListener implements ConfirmDialogFragment.OnConfirmListener {

    private final HomeworkDetailActivity activity;

    private HomeworkDetailPageListener(HomeworkDetailActivity activity) {
        this.activity = activity;
    }

    public static ConfirmDialogFragment.OnConfirmListener create(HomeworkDetailActivity activity) {
        return new HomeworkDetailPageListener(activity);
    }

    @Override
    public void onButtonClicked(int which) {
        activity.onConfirmAction(which);
    }
}
