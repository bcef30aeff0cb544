package com.cyvaria.ziyue.order.ui;

import android.view.View;

/**
 * Forwards clicks to the video comment activity's submit handler; build it through create.
 */
final class VideoCommentClickListener implements View.OnClickListener {

    private final VideoCommentActivity activity;

    private VideoCommentClickListener(VideoCommentActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VideoCommentActivity activity) {
        return new VideoCommentClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick(view);
    }
}
