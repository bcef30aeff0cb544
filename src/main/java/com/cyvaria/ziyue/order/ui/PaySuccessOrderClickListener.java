/*
 * Forwards each click, with its view, to openOrderDetail on the OrderPaySuccessActivity captured
 * by create. This is the only way to build one, since the constructor is private.
 */
package com.cyvaria.ziyue.order.ui;

import android.view.View;

final class PaySuccessOrderClickListener implements View.OnClickListener {
  private final OrderPaySuccessActivity activity;

  private PaySuccessOrderClickListener(OrderPaySuccessActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderPaySuccessActivity activity) {
    return new PaySuccessOrderClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openOrderDetail(view);
  }
}
