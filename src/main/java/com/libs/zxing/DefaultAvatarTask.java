/*
 * Encodes the account's QR code at 272 dp square, lays the default avatar resource over it, and
 * stores the result in the activity's qrBitmap before posting MyQrUpdater.
 */
package com.libs.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 没有头像时, 后台生成我的二维码, 中间放默认头像
 */
class DefaultAvatarTask implements Runnable {

    final MyQrActivity activity;

    DefaultAvatarTask(MyQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap qr = QrCodeEncoder.encode("http://www.qrcode.example/qr/zy/" + AppUtils.getAccountId(),
                AppUtils.dp2px(272), AppUtils.dp2px(272));
        Bitmap avatar = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_circle_default);
        // MyQrUpdater reads qrBitmap, so the update is posted only after this assignment.
        activity.qrBitmap = MyQrActivity.combineBitmaps(qr, avatar);
        AppUtils.postRunnable(new MyQrUpdater(activity));
    }
}
