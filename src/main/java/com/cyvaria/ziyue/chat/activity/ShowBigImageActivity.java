/*
 * Shows one image full screen and picks its source from the intent: a local file under "uri", else
 * a download of "remotepath", else a fallback drawable. A file is taken from BitmapCache when
 * cached and otherwise decoded by an ImageLoadTask at 640 by 960. Downloads run on a plain thread
 * and report through a callback that switches to the UI thread before touching views.
 * shouldSetResult is set only after a successful download and decides whether pressing back
 * reports RESULT_OK.
 */
package com.cyvaria.ziyue.chat.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import com.easemob.chat.EMChatConfig;
import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;
import com.easemob.util.PathUtil;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.chat.image.ImageLoadTask;
import com.cyvaria.ziyue.chat.utils.BitmapCache;
import com.cyvaria.ziyue.view.PhotoView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 显示大图页面
 */
public class ShowBigImageActivity extends BaseActivity {
    ProgressDialog progressDialog;

    String localPath;

    Bitmap bitmap;
    PhotoView photoView;
    boolean shouldSetResult;

    private ProgressBar loadingBar;
    /**
     * Replaced in onCreate by the "default_image" extra, whose own fallback is default_avatar. It
     * is shown when no source exists or the download fails.
     */
    int defaultImageRes = R.mipmap.default_image;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        photoView = (PhotoView) findViewById(R.id.image);
        loadingBar = (ProgressBar) findViewById(R.id.pb_load_local);
        defaultImageRes = getIntent().getIntExtra("default_image", R.mipmap.default_avatar);
        Uri uri = getIntent().getParcelableExtra("uri");
        String remotepath = getIntent().getExtras().getString("remotepath");
        String secret = getIntent().getExtras().getString("secret");
        System.err.println("show big image uri:" + uri + " remotepath:" + remotepath);

        //本地存在，直接显示本地的图片
        if (uri != null && new File(uri.getPath()).exists()) {
            System.err.println("showbigimage file exists. directly show it");
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            bitmap = BitmapCache.getInstance().getBitmap(uri.getPath());
            if (bitmap == null) {

                ImageLoadTask imageLoadTask = new ImageLoadTask(this, uri.getPath(), photoView, loadingBar, 640, 960);
                // From API 11 on, plain execute() runs tasks one at a time. The thread pool
                // executor lets this load run alongside other tasks.
                if (Build.VERSION.SDK_INT > 10) {
                    imageLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    imageLoadTask.execute();
                }

            } else {
                photoView.setImageBitmap(bitmap);
            }

        } else if (remotepath != null) { //去服务器下载图片
            System.err.println("download remote image");
            Map<String, String> maps = new HashMap<String, String>();
            // The share-secret header is sent only when the secret is non-empty.
            if (!TextUtils.isEmpty(secret))
                maps.put("share-secret", secret);
            downloadImage(remotepath, maps);
        } else {
            photoView.setImageResource(defaultImageRes);
        }

        photoView.setOnClickListener(new BigImageCloseClickListener(this));

    }

    /**
     * 获取图片的本地存储路径
     */
    public String getLocalImagePath(String url) {
        // Keeps only the text after the last slash as the file name and places it in the image
        // folder. For "files/chat/abc.jpg" the result is the image folder path plus "/abc.jpg". A
        // url without a slash is used whole, so the same url always maps to the same file.
        String path = null;
        String imageName = null;
        if (url.contains("/")) {
            imageName = url.substring(url.lastIndexOf("/") + 1);
            path = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + imageName;
        } else {
            path = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + url;
        }
        return path;

    }

    /**
     * 下载图片
     */
    private void downloadImage(final String path, final Map<String, String> headers) {
        // The spinner cannot be dismissed by a touch outside. localPath is stored in a field for
        // the callback, and the dialog is closed in both onSuccess and onError.
        String str1 = getResources().getString(R.string.Download_the_pictures);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(str1);
        progressDialog.show();
        localPath = getLocalImagePath(path);

        final HttpFileManager httpFileMgr = new HttpFileManager(ShowBigImageActivity.this, EMChatConfig.getInstance().getStorageUrl());

        final CloudOperationCallback callback = new CloudOperationCallback() {
            @Override
            public void onSuccess(final String filename) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        File file = new File(localPath);
                        // If the file is missing after success, the view stays unchanged and
                        // shouldSetResult stays false.
                        if (file.exists()) {
                            shouldSetResult = true;
                            BitmapCache bitmapCache = BitmapCache.getInstance();
                            Bitmap bitmap = bitmapCache.getBitmap(localPath);
                            if (bitmap != null) {
                                photoView.setImageBitmap(bitmap);
                                return;
                            }
                            ImageLoadTask imageLoadTask = new ImageLoadTask(ShowBigImageActivity.this, localPath, photoView, loadingBar, 640, 960);
                            if (Build.VERSION.SDK_INT > 10) {
                                imageLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                imageLoadTask.execute();
                            }
                        }
                    }
                });
            }

            // Progress updates are ignored because the dialog is an indefinite spinner.
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(String msg) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        photoView.setImageResource(defaultImageRes);
                    }
                });
            }
        };


        // downloadFile blocks, so it runs on its own thread. Both outcomes are posted back with
        // runOnUiThread.
        new Thread(new Runnable() {

            @Override
            public void run() {

                httpFileMgr.downloadFile(path, localPath, headers, callback);
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK only when a download finished with the file present; otherwise no result
        // is set here.
        if (shouldSetResult) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_big_image;
    }

    /**
     * onCreate does the view lookup and loading itself, so these hooks stay empty.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
