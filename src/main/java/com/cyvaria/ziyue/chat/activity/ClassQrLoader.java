/*
 * Encodes a fixed address prefix plus the class id as a 272dp square QR code and merges it with
 * the class_group image through ClassQrActivity.combineBitmaps. It stores the result in
 * activity.qrBitmap, then posts ClassQrUpdater to show it.
 */
package com.cyvaria.ziyue.chat.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.libs.zxing.QrCodeEncoder;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 加载二维码
 */
class ClassQrLoader implements Runnable {

    final ClassQrActivity activity;

    ClassQrLoader(ClassQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String res = "http://www.schoolapp.example/qr/class/" + activity.clazz.classId;
        Bitmap t1 = QrCodeEncoder.encode(res, AppUtils.dp2px(272), AppUtils.dp2px(272));
        Bitmap t2 = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.class_group);
        activity.qrBitmap = ClassQrActivity.combineBitmaps(t1, t2);
        AppUtils.postRunnableDelayed(new ClassQrUpdater(this), 0);
    }

}
