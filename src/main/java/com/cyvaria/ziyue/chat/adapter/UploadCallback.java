/*
 * Forwards the chat SDK's upload success, error and progress callbacks for a
 * VideoMessageSentHolder to the UI thread. Each callback has its own runnable class, so the
 * holder's views are touched only on the activity's main thread.
 */
package com.cyvaria.ziyue.chat.adapter;

import com.easemob.EMCallBack;

class UploadCallback implements EMCallBack {
    final VideoMessageSentHolder holder;

    UploadCallback(VideoMessageSentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new UploadSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String error) {
        holder.activity.runOnUiThread(new UploadFailRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {
        holder.activity.runOnUiThread(new UploadProgressRunnable(this, progress));
    }
}
