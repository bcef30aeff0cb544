/*
 * Updates the percentage label during an upload, for example progress 75 shows "75%", and leaves
 * visibility as it is.
 */
package com.cyvaria.ziyue.chat.adapter;

// 上传中回调
class UploadProgressRunnable implements Runnable {
    final UploadCallback callback;
    final int progress;

    UploadProgressRunnable(UploadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.holder.mTv_percentage.setText(progress + "%");
    }
}
