/*
 * Notifies the adapter behind the callback's holder that its whole data set changed.
 */
package com.cyvaria.ziyue.chat.holder;

class NotifyAdapterRunnable implements Runnable {
  final ImageSentCallback holder;

  NotifyAdapterRunnable(ImageSentCallback holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    holder.holder.adapter.notifyDataSetChanged();
  }
}
