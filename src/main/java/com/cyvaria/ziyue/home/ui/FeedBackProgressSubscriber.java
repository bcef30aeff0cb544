/*
 * Handles the feedback submit call while ProgressSubscriber shows progress. For the response item
 * it shows a success toast and opens the feedback history screen. Completion and errors are left
 * to the base class.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyvaria.ziyue.activity.MyFeedBackHistoryActivity;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class FeedBackProgressSubscriber extends ProgressSubscriber<Object> {

    final FeedBackActivity activity;

    FeedBackProgressSubscriber(FeedBackActivity activity, Context context, boolean cancel, String msg) {
        super(context, cancel, msg);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        Toast.makeText(activity, "提交反馈成功", Toast.LENGTH_SHORT).show();
        // The feedback screen is not finished here, so pressing Back returns to it.
        activity.startActivity(new Intent(activity, MyFeedBackHistoryActivity.class));
    }
}
