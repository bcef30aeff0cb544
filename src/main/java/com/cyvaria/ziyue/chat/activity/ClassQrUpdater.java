/*
 * This is the step after ClassQrLoader: it puts the qrBitmap the loader stored into mIvMyQr and
 * closes the loading dialog.
 */
package com.cyvaria.ziyue.chat.activity;

import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 刷新视图
 */
class ClassQrUpdater implements Runnable {

    final ClassQrLoader loader;

    ClassQrUpdater(ClassQrLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.mIvMyQr.setImageBitmap(loader.activity.qrBitmap);
        AppUtils.dismissLoadingDialog();
    }

}
