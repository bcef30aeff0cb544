/*
 * Send callback for a voice message. Success and error are each posted as a Runnable to the
 * activity's UI thread, where views can be changed, and progress reports are ignored.
 */
package com.cyvaria.ziyue.chat.adapter;

import com.easemob.EMCallBack;

class VoiceSendCallback implements EMCallBack {
    final VoiceMessageSentHolder holder;

    VoiceSendCallback(VoiceMessageSentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new VoiceSendSuccessTask(this));
    }

    @Override
    public void onError(int i, String s) {
        holder.activity.runOnUiThread(new ShowFailRunnable(this));
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
