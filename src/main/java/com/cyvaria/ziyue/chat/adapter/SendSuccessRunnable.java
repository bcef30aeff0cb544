/*
 * Runs on the UI thread after a send succeeds. It hides the progress views for image messages,
 * then refreshes the adapter so the row redraws in its final state.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

class SendSuccessRunnable implements Runnable {
    final MessageSendCallback callback;

    SendSuccessRunnable(MessageSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.message.getType() == EMMessage.Type.IMAGE) {
            callback.holder.mPb_loading.setVisibility(View.GONE);
            callback.holder.mTv_percentage.setVisibility(View.GONE);
        }
        // The refresh happens for every message type, not only images.
        callback.holder.adapter.notifyDataSetChanged();
    }
}
