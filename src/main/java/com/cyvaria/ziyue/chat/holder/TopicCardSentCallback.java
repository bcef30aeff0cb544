/*
 * Send callback for a topic card message. Success and error each post their own runnable to the
 * activity's UI thread, which updates the holder's loading and failure views.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.EMCallBack;

class TopicCardSentCallback implements EMCallBack {
    TopicCardSentCallback(TopicCardSentMessageHolder holder) {
        super();
        this.holder = holder;
    }

    final TopicCardSentMessageHolder holder;

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new TopicCardSentSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String message) {
        holder.activity.runOnUiThread(new TopicCardSentFailRunnable(this));
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public void onProgress(int progress, String status) {

    }
}
