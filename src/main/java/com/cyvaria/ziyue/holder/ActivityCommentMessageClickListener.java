/*
 * Forwards each click to ActivityCommentMessageHolder.openCommentActivity with the clicked view;
 * the private constructor leaves create as the only way to get an instance, typed as a plain
 * OnClickListener.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

final class ActivityCommentMessageClickListener implements View.OnClickListener {
    private final ActivityCommentMessageHolder holder;

    private ActivityCommentMessageClickListener(ActivityCommentMessageHolder holder) {
    this.holder = holder;
  }

    public static View.OnClickListener create(ActivityCommentMessageHolder holder) {
    return new ActivityCommentMessageClickListener(holder);
  }

    @Override public void onClick(View view) {
    holder.openCommentActivity(view);
  }
}
