/*
 * Handles the feedback submit while the activity's shared uploadSubscriber shows progress. Both
 * success and error dismiss that progress; success then shows a toast and opens the feedback
 * history screen.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Intent;
import android.widget.Toast;

import com.cyvaria.ziyue.activity.MyFeedBackHistoryActivity;
import com.cyvaria.ziyue.http.ApiSubscriber;

class FeedBackSubscriber extends ApiSubscriber<Object> {

    final FeedBackActivity activity;

    FeedBackSubscriber(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        activity.uploadSubscriber.dismissProgress();
        Toast.makeText(activity, "提交反馈成功", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, MyFeedBackHistoryActivity.class));
    }

    @Override
    public void onError(Throwable e) {
        // The progress is dismissed before super.onError, so it is gone whatever the base handling
        // does.
        activity.uploadSubscriber.dismissProgress();
        super.onError(e);
    }
}
