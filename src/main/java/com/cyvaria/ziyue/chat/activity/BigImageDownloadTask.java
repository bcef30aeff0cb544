/*
 * Starts a big-image download with the given file manager. It writes the file at url to the
 * activity's local path and reports progress and outcome to the given callback.
 */
package com.cyvaria.ziyue.chat.activity;

import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;

import java.util.Map;

/**
 * 下载大图片
 * @see ShowBigImageActivity
 *
 */
class BigImageDownloadTask implements Runnable {

    final ShowBigImageActivity activity;

    final HttpFileManager manager;

    final String url;

    final Map params;

    final CloudOperationCallback callback;

    BigImageDownloadTask(ShowBigImageActivity activity, HttpFileManager manager, String url, Map params, CloudOperationCallback callback) {
        this.activity = activity;
        this.manager = manager;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        // download image
        manager.downloadFile(url,
                activity.localPath, params, callback);
    }

}
