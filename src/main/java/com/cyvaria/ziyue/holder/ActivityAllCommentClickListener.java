/*
 * Turns a click on any view into a call to ActivityAllCommentHolder.openComments with the clicked
 * view; the only way to get an instance is the static create factory.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

final class ActivityAllCommentClickListener implements View.OnClickListener {
    private final ActivityAllCommentHolder holder;

    private ActivityAllCommentClickListener(ActivityAllCommentHolder holder) {
    this.holder = holder;
  }

    public static View.OnClickListener create(ActivityAllCommentHolder holder) {
    return new ActivityAllCommentClickListener(holder);
  }

    @Override public void onClick(View view) {
    holder.openComments(view);
  }
}
