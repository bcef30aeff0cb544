/*
 * Send callback for an unsupported-type message. Success and error each post their own runnable to
 * the activity's UI thread, which updates the holder's loading and failure views.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.EMCallBack;

class UnSupportSentCallback implements EMCallBack {
    UnSupportSentCallback(UnSupportSentHolder holder) {
        super();
        this.holder = holder;
    }

    final UnSupportSentHolder holder;

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new UnSupportSentSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String message) {
        holder.activity.runOnUiThread(new UnSupportSentFailRunnable(this));
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public void onProgress(int progress, String status) {

    }
}
