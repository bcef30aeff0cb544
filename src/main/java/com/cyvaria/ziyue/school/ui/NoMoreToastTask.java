package com.cyvaria.ziyue.school.ui;

import android.widget.Toast;

/**
 * Ends the pull-to-refresh when there are no more pages of scores.
 */
class NoMoreToastTask implements Runnable {

    final ScoreActivity activity;

    NoMoreToastTask(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Ends the refresh first, so the list leaves its loading state before the toast.
        activity.mListView.onRefreshComplete();
        Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show();
    }
}
