/*
 * Progress-showing subscriber for a video comment submission; on success it broadcasts the video
 * comment-success action via the application context, shows a toast and finishes the activity,
 * leaving dialog handling to ProgressSubscriber.
 */
package com.cyvaria.ziyue.order.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BroadcastUtils;

class VideoCommentSuccessSubscriber extends ProgressSubscriber<Object> {

    final VideoCommentActivity activity;

    VideoCommentSuccessSubscriber(VideoCommentActivity activity, Context context,
                                  boolean canDismiss) {
        super(context, canDismiss);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        BroadcastUtils.sendBroadcasts(AppUtils.getAppContext(), "com.cyvaria.ziyue.order.video.comment.success");
        activity.showToast("点评成功");
        activity.finish();
    }

}
