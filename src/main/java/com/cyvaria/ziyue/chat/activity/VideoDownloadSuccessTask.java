/*
 * After a video download succeeds, hides the loading view, resets the progress bar to zero and
 * plays the file at the activity's local path.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;

/**
 * 视频下载成功后播放
 * @see VideoDownloadCallback
 *
 */
class VideoDownloadSuccessTask implements Runnable {

    final VideoDownloadCallback callback;

    VideoDownloadSuccessTask(VideoDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.loadingView.setVisibility(View.GONE);
        callback.activity.progressBar.setProgress(0);
        // Plays from the same local path the download wrote to.
        callback.activity.playVideo(callback.activity.localPath);
    }
}
