/*
 * Run as a task, it ends the notice list's pull-to-refresh state and then shows a short toast
 * saying there is no more data.
 */
package com.cyvaria.ziyue.activity;

import android.widget.Toast;

/**
 * 没有更多数据提示
 */
class NoMoreDataRunnable implements Runnable {

    final NoticeActivity activity;

    NoMoreDataRunnable(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mListView.onRefreshComplete();
        Toast.makeText(this.activity, "没有更多数据了", Toast.LENGTH_SHORT).show();
    }
}
