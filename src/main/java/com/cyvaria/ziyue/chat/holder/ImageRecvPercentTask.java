/*
 * UI-thread task that writes a download percentage into the receive holder's percentage text; for
 * example, 42 becomes "42%".
 */
package com.cyvaria.ziyue.chat.holder;

class ImageRecvPercentTask implements Runnable {
    final ImageRecvProgressCallback owner;
    final int percent;

    ImageRecvPercentTask(ImageRecvProgressCallback owner, int percent) {
        this.owner = owner;
        this.percent = percent;
    }

    @Override
    public void run() {
        owner.holder.mTv_percentage.setText(percent + "%");
    }
}
