/*
 * Runs on the UI thread after a failed big-image download, closing the progress dialog and showing
 * the default image in place of the photo.
 */
package com.cyvaria.ziyue.chat.activity;

/**
 * 大图片下载错误处理
 * @see BigImageDownloadCallback
 */
class BigImageDownloadErrorTask implements Runnable {

    final BigImageDownloadCallback callback;

    BigImageDownloadErrorTask(BigImageDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
        callback.activity.photoView.setImageResource(callback.activity.defaultImageRes);
    }

}
