/*
 * Send callback for a text message. Success and error each post a runnable to the activity's UI
 * thread, which updates the holder's spinner and failure views.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.EMCallBack;

class TextSentCallback implements EMCallBack {
    TextSentCallback(TextMessageSentHolder holder) {
        super();
        this.holder = holder;
    }

    final TextMessageSentHolder holder;

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new TextSentSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String message) {
        holder.activity.runOnUiThread(new TextSentFailRunnable(this));
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public void onProgress(int progress, String status) {

    }
}
