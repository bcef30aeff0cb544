/*
 * Receives the chat SDK's send callbacks for a message in a VideoMessageSentHolder and moves the
 * view updates onto the UI thread through the holder's activity. Success goes to
 * SendSuccessRunnable and progress to SendProgressRunnable.
 */
package com.cyvaria.ziyue.chat.adapter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

/**
 * 回调方法的实现
 */
class MessageSendCallback implements EMCallBack {
    final VideoMessageSentHolder holder;
    final EMMessage message;

    MessageSendCallback(VideoMessageSentHolder holder, EMMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onSuccess() {
        this.holder.activity.runOnUiThread(new SendSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void onProgress(int progress, String status) {
        // Progress is forwarded only for image messages, so other types leave the percentage label
        // unchanged.
        if (message.getType() == EMMessage.Type.IMAGE) {
            this.holder.activity.runOnUiThread(new SendProgressRunnable(this, progress));
        }
    }
}
