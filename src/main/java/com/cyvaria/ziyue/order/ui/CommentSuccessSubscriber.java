/*
 * Progress-showing subscriber for a comment submission whose success path broadcasts the
 * comment-success action through the application context, shows a toast and finishes the activity,
 * leaving dialog handling to ProgressSubscriber.
 */
package com.cyvaria.ziyue.order.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BroadcastUtils;

class CommentSuccessSubscriber extends ProgressSubscriber<Object> {

    final PublishActivityCommentActivity activity;

    CommentSuccessSubscriber(PublishActivityCommentActivity activity, Context context,
                             boolean canDismiss) {
        super(context, canDismiss);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        BroadcastUtils.sendBroadcasts(AppUtils.getAppContext(), "com.cyvaria.ziyue.order.activity.comment.success");
        activity.showToast("评论成功");
        activity.finish();
    }

}
