/*
 * Forwards each click on a SettingItemView item, with its view, to openActivityTag on the
 * OrderActivity captured by create.
 */
package com.cyvaria.ziyue.order.ui;

import android.view.View;

import com.cyvaria.ziyue.view.SettingItemView;

final class OrderActivityAltClickListener implements SettingItemView.OnSettingItemClickListener {
  private final OrderActivity activity;

  private OrderActivityAltClickListener(OrderActivity activity) {
    this.activity = activity;
  }

  public static SettingItemView.OnSettingItemClickListener create(OrderActivity activity) {
    return new OrderActivityAltClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openActivityTag(view);
  }
}
