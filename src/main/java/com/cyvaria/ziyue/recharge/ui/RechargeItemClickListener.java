/*
 * Turns an AdapterView item click into a call to RechargeActivity.onChildSelected, passing all
 * four arguments through unchanged.
 */
package com.cyvaria.ziyue.recharge.ui;

import android.view.View;
import android.widget.AdapterView;

final class RechargeItemClickListener implements AdapterView.OnItemClickListener {
  private final RechargeActivity activity;

  private RechargeItemClickListener(RechargeActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static AdapterView.OnItemClickListener create(RechargeActivity activity) {
    return new RechargeItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.onChildSelected(parent, view, position, id);
  }
}
