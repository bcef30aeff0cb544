package com.cyvaria.ziyue.order.ui;

import android.view.View;

/**
 * Forwards clicks to the comment activity's submit handler; build it through create.
 */
final class CommentClickListener implements View.OnClickListener {

    private final PublishActivityCommentActivity activity;

    private CommentClickListener(PublishActivityCommentActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PublishActivityCommentActivity activity) {
        return new CommentClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick(view);
    }
}
