/*
 * Forwards each touch event to RechargeActivity.onEditTextTouch, whose boolean return tells the
 * view whether the event was consumed.
 */
package com.cyvaria.ziyue.recharge.ui;

import android.view.MotionEvent;
import android.view.View;

final class RechargeActivityTouchListener implements View.OnTouchListener {
  private final RechargeActivity activity;

  private RechargeActivityTouchListener(RechargeActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static View.OnTouchListener create(RechargeActivity activity) {
    return new RechargeActivityTouchListener(activity);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return activity.onEditTextTouch(view, event);
  }
}
