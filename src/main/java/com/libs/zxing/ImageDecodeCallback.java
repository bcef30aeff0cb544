/*
 * Decodes the picture named by a picker result and posts the outcome through
 * AppUtils.postRunnable: a result goes to onDecodeSuccess, a null to a toast.
 */
package com.libs.zxing;

import android.content.Intent;

import com.google.zxing.Result;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 在后台线程识别相册中选择的图片, 结果交回主线程处理
 */
class ImageDecodeCallback implements Runnable {

    final CaptureActivity activity;
    final Intent data;

    ImageDecodeCallback(CaptureActivity activity, Intent data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // Any null from decodeFromFile, whatever its cause, leads to the not-found toast below.
        final Result result = activity.decodeFromFile(activity.getImagePath(data));
        AppUtils.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The result is final so the posted inner Runnable can capture it.
                if (result != null) {
                    // 相册图片没有相机画面, barcode 传 null (不播放提示音)
                    activity.onDecodeSuccess(result, null);
                } else {
                    AppUtils.showToast("未发现二维码");
                }
            }
        });
    }
}
