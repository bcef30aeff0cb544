/*
 * Starts a video download with the given file manager. It writes the file at url to the activity's
 * local path and reports progress and outcome to the given callback.
 */
package com.cyvaria.ziyue.chat.activity;

import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;

import java.util.Map;

/**
 * 视频下载任务
 * @see ShowVideoActivity
 *
 */
class VideoDownloadTask implements Runnable {

    final ShowVideoActivity activity;

    final HttpFileManager manager;

    final String url;

    final Map params;

    final CloudOperationCallback callback;

    VideoDownloadTask(ShowVideoActivity activity, HttpFileManager manager, String url, Map params, CloudOperationCallback callback) {
        this.activity = activity;
        this.manager = manager;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    /**
     * The target path is read from the activity when this runs, so it must be set before the task
     * runs.
     */
    @Override
    public void run() {
        // download the file
        manager.downloadFile(url, activity.localPath, params, callback);
    }

}
