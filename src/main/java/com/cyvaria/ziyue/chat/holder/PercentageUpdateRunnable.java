/*
 * Runnable that writes the given percent into the holder's percentage text; for example, 42 shows
 * as 42%, and the value is not range-checked.
 */
package com.cyvaria.ziyue.chat.holder;

class PercentageUpdateRunnable implements Runnable {
  final ImageSentCallback holder;
  final int percent;

  PercentageUpdateRunnable(ImageSentCallback holder, int percent) {
    this.holder = holder;
    this.percent = percent;
  }

  @Override
  public void run() {
    holder.holder.mTv_percentage.setText(percent + "%");
  }
}
