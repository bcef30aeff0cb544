/*
 * Click listener that passes every click, with the clicked view, to the holder's startPersonInfo;
 * the private constructor leaves create as the only factory.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

final class ActivityCardClickListener implements View.OnClickListener {
  private final ActivityCardRecvMessageHolder holder;

  private ActivityCardClickListener(ActivityCardRecvMessageHolder holder) {
    this.holder = holder;
  }

  public static View.OnClickListener create(ActivityCardRecvMessageHolder holder) {
    return new ActivityCardClickListener(holder);
  }

  @Override
  public void onClick(View view) {
    holder.startPersonInfo(view);
  }
}
