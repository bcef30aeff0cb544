/*
 * Shows download progress on the UI thread by setting the big-image dialog's message to the given
 * text followed by the percentage.
 */
package com.cyvaria.ziyue.chat.activity;

/**
 * 大图片下载进度任务
 * @see BigImageDownloadCallback
 */
class BigImageProgressTask implements Runnable {

    final BigImageDownloadCallback callback;

    final String text;

    final int progress;

    BigImageProgressTask(BigImageDownloadCallback callback, String message, int progress) {
        this.callback = callback;
        text = message;
        this.progress = progress;
    }

    @Override
    public void run() {
        // For example, a progress of 42 shows the message followed by "42%".
        callback.activity.progressDialog.setMessage(text + progress + "%");
    }

}
