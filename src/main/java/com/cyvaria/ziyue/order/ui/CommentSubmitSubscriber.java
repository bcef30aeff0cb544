/*
 * Handles the result of submitting a comment: on success it dismisses the progress held by the
 * activity's submitSubscriber, broadcasts the comment-success action, shows a toast and finishes
 * the activity.
 */
package com.cyvaria.ziyue.order.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BroadcastUtils;

class CommentSubmitSubscriber extends ApiSubscriber<Object> {

    final PublishActivityCommentActivity activity;

    CommentSubmitSubscriber(PublishActivityCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        activity.submitSubscriber.dismissProgress();
        BroadcastUtils.sendBroadcasts(AppUtils.getAppContext(), "com.cyvaria.ziyue.order.activity.comment.success");
        activity.showToast("评论成功");
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        // Progress is dismissed first, then the base class handles the error.
        activity.submitSubscriber.dismissProgress();
        super.onError(e);
    }
}
