/*
 * Send callback for a video card message. Success and error each post their own runnable to the
 * activity's UI thread, which updates the holder's loading and failure views.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.EMCallBack;

class VideoCardSentCallback implements EMCallBack {
    VideoCardSentCallback(VideoCardSentMessageHolder holder) {
        super();
        this.holder = holder;
    }

    final VideoCardSentMessageHolder holder;

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new VideoCardSentSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String message) {
        holder.activity.runOnUiThread(new VideoCardSentFailRunnable(this));
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public void onProgress(int progress, String status) {

    }
}
