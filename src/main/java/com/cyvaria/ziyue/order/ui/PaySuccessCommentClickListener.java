/*
 * Forwards each click to the static OrderPaySuccessActivity.openComment, passing the activity
 * given to create together with the clicked view, because openComment takes the activity
 * explicitly.
 */
package com.cyvaria.ziyue.order.ui;

import android.view.View;

final class PaySuccessCommentClickListener implements View.OnClickListener {
  private final OrderPaySuccessActivity activity;

  private PaySuccessCommentClickListener(OrderPaySuccessActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderPaySuccessActivity activity) {
    return new PaySuccessCommentClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    OrderPaySuccessActivity.openComment(activity, view);
  }
}
