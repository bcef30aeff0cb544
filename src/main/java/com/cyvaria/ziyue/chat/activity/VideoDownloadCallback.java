/*
 * Receives video download callbacks and moves UI work onto the UI thread. Success plays the video,
 * progress updates the bar, and an error removes the partly downloaded file.
 */
package com.cyvaria.ziyue.chat.activity;

import android.util.Log;

import com.easemob.cloud.CloudOperationCallback;

import java.io.File;

/**
 * 视频下载回调
 * @see ShowVideoActivity
 *
 */
class VideoDownloadCallback implements CloudOperationCallback {

    final ShowVideoActivity activity;

    VideoDownloadCallback(ShowVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new VideoDownloadSuccessTask(this));
    }

    @Override
    public void onError(String msg) {
        // No UI task is posted on error, so the loading view and progress bar are left as they
        // are.
        Log.e("###", "offline file transfer error:" + msg);
        File file = new File(activity.localPath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onProgress(final int progress) {
        Log.d("ease", "video progress:" + progress);
        // Each progress report posts its own task, which carries the value as it was when
        // reported.
        activity.runOnUiThread(new VideoDownloadProgressTask(this, progress));
    }
}
