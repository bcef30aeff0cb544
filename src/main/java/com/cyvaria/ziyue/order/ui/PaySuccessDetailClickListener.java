/*
 * Forwards each click, with its view, to openMainTab on the OrderPaySuccessActivity captured by
 * create. The private constructor makes create the only way to build an instance.
 */
package com.cyvaria.ziyue.order.ui;

import android.view.View;

final class PaySuccessDetailClickListener implements View.OnClickListener {
  private final OrderPaySuccessActivity activity;

  private PaySuccessDetailClickListener(OrderPaySuccessActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderPaySuccessActivity activity) {
    return new PaySuccessDetailClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openMainTab(view);
  }
}
