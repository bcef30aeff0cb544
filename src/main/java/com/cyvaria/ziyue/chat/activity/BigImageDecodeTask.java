/*
 * Runs on the UI thread after a big image has downloaded. It decodes the file at the activity's
 * local path, scaled to the screen size, shows either that image or a fallback image, and then
 * closes the progress dialog.
 */
package com.cyvaria.ziyue.chat.activity;

import android.util.DisplayMetrics;

import com.easemob.util.ImageUtils;
import com.cyvaria.ziyue.chat.utils.BitmapCache;

/**
 * 大图片解析
 * @see BigImageDownloadCallback
 */
class BigImageDecodeTask implements Runnable {

    final BigImageDownloadCallback callback;

    BigImageDecodeTask(BigImageDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DisplayMetrics metrics = new DisplayMetrics();
        callback.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The screen's pixel size bounds the decode, so a large image is not loaded at full
        // resolution. The result is stored on the activity.
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        callback.activity.bitmap = ImageUtils.decodeScaleImage(callback.activity.localPath,
                screenWidth,
                screenHeight);
        // A null bitmap means the file could not be decoded, so the default resource is shown and
        // nothing is cached or flagged.
        if (callback.activity.bitmap == null) {
            callback.activity.photoView.setImageResource(callback.activity.defaultImageRes);
        } else {
            callback.activity.photoView.setImageBitmap(callback.activity.bitmap);
            // Caches the bitmap under its local path. Only a successful decode sets the activity's
            // shouldSetResult flag.
            BitmapCache.getInstance().putBitmap(callback.activity.localPath, callback.activity.bitmap);
            callback.activity.shouldSetResult = true;
        }
        // The dialog may be null here, hence the check.
        if (callback.activity.progressDialog != null)
            callback.activity.progressDialog.dismiss();
    }

}
