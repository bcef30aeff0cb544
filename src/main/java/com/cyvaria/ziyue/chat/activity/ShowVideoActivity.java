/*
 * Opens a chat video. initData reads localpath, remotepath and secret from the launching intent
 * and picks one of three cases. An existing local file goes straight to an external player. A
 * usable remote path starts a download on a new thread. Otherwise a toast is shown and the screen
 * closes. localPath is shared between the steps: it is filled before the download starts, so the
 * finished file has a known place. The download task gets a VideoDownloadCallback bound to this
 * activity.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.easemob.chat.EMChatConfig;
import com.easemob.cloud.HttpFileManager;
import com.easemob.util.PathUtil;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 播放聊天中的视频: 本地有文件时交给系统播放器, 否则先从聊天服务器下载 (显示进度) 再播放.
 * 参数 localpath, secret, remotepath.
 */
public class ShowVideoActivity extends BaseActivity {

    /**
     * Shown only while a download runs; its progress bar is reset to 0 each time a download
     * starts.
     */
    View loadingView;
    ProgressBar progressBar;

    /**
     * 视频文件的本地路径, 下载时写到这里
     */
    String localPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_video;
    }

    @Override
    protected void initViews() {
        loadingView = findViewById(R.id.ll_video_loading);
        progressBar = (ProgressBar) findViewById(R.id.pb_video_download);
    }

    @Override
    protected void initData() {
        localPath = getIntent().getStringExtra("localpath");
        String remotePath = getIntent().getStringExtra("remotepath");
        String secret = getIntent().getStringExtra("secret");
        // A local path wins only when that file really exists. A stale path falls through to the
        // remote branch and is kept as the download target.
        if (localPath != null && new File(localPath).exists()) {
            playVideo(localPath);
        } else if (!TextUtils.isEmpty(remotePath) && !"null".equals(remotePath)) {
            Map<String, String> headers = new HashMap<>();
            // The share-secret header is added only when a secret was passed; otherwise the
            // request carries no extra headers.
            if (!TextUtils.isEmpty(secret)) {
                headers.put("share-secret", secret);
            }
            downloadVideo(remotePath, headers);
        } else {
            Toast.makeText(getApplication(), getString(R.string.video_not_found), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 在后台下载, 进度和完成由 VideoDownloadCallback 交回界面
     */
    private void downloadVideo(String remotePath, Map<String, String> headers) {
        // With no local path, the file is named after the last segment of the remote path, inside
        // the chat image directory, so a/b/abc.mp4 becomes abc.mp4 there. A path with no slash
        // keeps its whole text, because lastIndexOf gives -1 and substring then starts at 0.
        if (TextUtils.isEmpty(localPath)) {
            localPath = new File(PathUtil.getInstance().getImagePath(),
                    remotePath.substring(remotePath.lastIndexOf('/') + 1)).getAbsolutePath();
        }
        loadingView.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        // The manager targets the chat SDK's storage URL. The thread is not kept, so nothing here
        // can stop it.
        HttpFileManager manager = new HttpFileManager(this, EMChatConfig.getInstance().getStorageUrl());
        new Thread(new VideoDownloadTask(this, manager, remotePath, headers, new VideoDownloadCallback(this))).start();
    }

    /**
     * 交给系统的视频播放器, 本界面随即关闭
     */
    final void playVideo(String path) {
        // The type is always video/mp4, whatever the file holds. finish runs right after
        // startActivity, so this screen does not stay on the back stack.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "video/mp4");
        startActivity(intent);
        finish();
    }
}
