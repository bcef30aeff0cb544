/*
 * Receives the download callbacks for a big image and moves each one onto the UI thread. Success
 * hands off to the decode task, an error removes the partial file and shows the default image, and
 * progress updates the dialog text.
 */
package com.cyvaria.ziyue.chat.activity;

import android.util.Log;

import com.easemob.cloud.CloudOperationCallback;
import com.cyvaria.ziyue.R;

import java.io.File;

/**
 * 大图片下载回调
 * @see ShowBigImageActivity
 *
 */
class BigImageDownloadCallback implements CloudOperationCallback {

    final ShowBigImageActivity activity;

    BigImageDownloadCallback(ShowBigImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new BigImageDecodeTask(this));
    }

    @Override
    public void onError(String msg) {
        Log.e("###", "offline file transfer error:" + msg);
        // Deletes any partly written file at the local path, so a failed download leaves no file
        // behind to be decoded later.
        File file = new File(activity.localPath);
        if (file.exists() && file.isFile())
            file.delete();
        activity.runOnUiThread(new BigImageDownloadErrorTask(this));
    }

    @Override
    public void onProgress(final int progress) {
        Log.d("ease", "Progress: " + progress);
        // The message is read here and passed with the percentage to the task that sets it.
        final String message = activity.getResources().getString(R.string.Download_the_pictures_new);
        activity.runOnUiThread(new BigImageProgressTask(this, message, progress));
    }
}
