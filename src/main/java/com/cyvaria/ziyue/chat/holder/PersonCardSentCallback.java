/*
 * Send callback for a person card message. Success and error each post their own runnable to the
 * activity's UI thread, which updates the holder's loading and failure views.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.EMCallBack;

class PersonCardSentCallback implements EMCallBack {
    PersonCardSentCallback(PersonCardSentMessageHolder holder) {
        super();
        this.holder = holder;
    }

    final PersonCardSentMessageHolder holder;

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new PersonCardSentSuccessRunnable(
                this));
    }

    @Override
    public void onError(int code, String message) {
        holder.activity
                .runOnUiThread(new PersonCardSentFailRunnable(this));
    }

    /**
     * Progress reports are not shown.
     */
    @Override
    public void onProgress(int progress, String status) {

    }
}
