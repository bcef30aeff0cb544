/*
 * Built only through the static create factory because the constructor is private. Each instance
 * keeps a final reference to its activity and passes the clicked view on unchanged.
 */
package com.cyvaria.ziyue.order.ui;

import android.view.View;

import com.cyvaria.ziyue.view.SettingItemView;

/**
 * Sends the video item's clicks to OrderActivity.openVideoTag.
 */
final class OrderActivityClickListener implements SettingItemView.OnSettingItemClickListener {
  private final OrderActivity activity;

  private OrderActivityClickListener(OrderActivity activity) {
    this.activity = activity;
  }

  public static SettingItemView.OnSettingItemClickListener create(OrderActivity activity) {
    return new OrderActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openVideoTag(view);
  }
}
