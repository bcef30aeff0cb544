/*
 * Relays rating bar changes to the comment activity's onRatingChanged with the same three
 * arguments; instances come only from create, since the constructor is private.
 */
package com.cyvaria.ziyue.order.ui;

import android.widget.RatingBar;

final class CommentRatingListener implements RatingBar.OnRatingBarChangeListener {

    private final PublishActivityCommentActivity activity;

    private CommentRatingListener(PublishActivityCommentActivity activity) {
        this.activity = activity;
    }

    public static RatingBar.OnRatingBarChangeListener create(PublishActivityCommentActivity activity) {
        return new CommentRatingListener(activity);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        activity.onRatingChanged(ratingBar, v, b);
    }
}
