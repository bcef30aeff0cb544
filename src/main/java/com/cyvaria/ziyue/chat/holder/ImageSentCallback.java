/*
 * Send callback for an image message that moves each event to the UI thread: success posts
 * NotifyAdapterRunnable, an error posts ImageSentFailRunnable, and progress posts
 * PercentageUpdateRunnable with the reported percent.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.EMCallBack;

class ImageSentCallback implements EMCallBack {
    final ImageMessageSentHolder holder;

    ImageSentCallback(ImageMessageSentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new NotifyAdapterRunnable(this));
    }

    @Override
    public void onError(int errorCode, String error) {
        holder.activity.runOnUiThread(new ImageSentFailRunnable(this));
    }

    @Override
    public void onProgress(final int percent, String status) {
        holder.activity.runOnUiThread(new PercentageUpdateRunnable(this, percent));
    }
}
