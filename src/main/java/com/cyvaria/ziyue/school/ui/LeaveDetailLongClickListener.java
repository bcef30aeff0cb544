/*
 * Routes a long press on a leave detail view to LeaveDetailActivity.copyContentToClipboard, whose
 * boolean becomes the long-click result and so decides whether the press is consumed; instances
 * come only from create.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;

final class LeaveDetailLongClickListener implements View.OnLongClickListener {

    private final LeaveDetailActivity activity;

    private LeaveDetailLongClickListener(LeaveDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnLongClickListener create(LeaveDetailActivity activity) {
        return new LeaveDetailLongClickListener(activity);
    }

    @Override
    public boolean onLongClick(View v) {
        return activity.copyContentToClipboard(v);
    }
}
