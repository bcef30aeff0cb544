/*
 * Last step of both avatar tasks: shows the activity's qrBitmap in mIvMyQr and closes the loading
 * dialog.
 */
package com.libs.zxing;

import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 在主线程显示生成好的二维码
 */
class MyQrUpdater implements Runnable {

    final MyQrActivity activity;

    MyQrUpdater(MyQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mIvMyQr.setImageBitmap(activity.qrBitmap);
        AppUtils.dismissLoadingDialog();
    }
}
