/*
 * Sets the video activity's progress bar to the given value on the UI thread.
 */
package com.cyvaria.ziyue.chat.activity;

/**
 * 视频下载进度回调
 * @see VideoDownloadCallback
 *
 */
class VideoDownloadProgressTask implements Runnable {

    final VideoDownloadCallback callback;

    final int progress;

    VideoDownloadProgressTask(VideoDownloadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The value is passed straight through from the download callback.
        callback.activity.progressBar.setProgress(progress);
    }
}
