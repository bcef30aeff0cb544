/*
 * Runnable that calls notifyDataSetChanged on the adapter reached through the callback's holder.
 */
package com.cyvaria.ziyue.chat.holder;

class ImageSentFailRunnable implements Runnable {
  final ImageSentCallback holder;

  ImageSentFailRunnable(ImageSentCallback holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    holder.holder.adapter.notifyDataSetChanged();
  }
}
