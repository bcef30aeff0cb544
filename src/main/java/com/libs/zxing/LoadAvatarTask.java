/*
 * Follows the same steps as the default-avatar task, but the centre image is the person's headPic,
 * loaded synchronously through ImageLoader, which blocks the running thread until the image
 * arrives.
 */
package com.libs.zxing;

import android.graphics.Bitmap;

import com.cyvaria.ziyue.utils.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 后台生成我的二维码, 中间放上我的头像 (person.headPic)
 */
class LoadAvatarTask implements Runnable {

    final MyQrActivity activity;

    LoadAvatarTask(MyQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap qr = QrCodeEncoder.encode("http://www.qrcode.example/qr/zy/" + AppUtils.getAccountId(),
                AppUtils.dp2px(272), AppUtils.dp2px(272));
        Bitmap avatar = null;
        // A load that throws is only logged. The avatar stays null and goes to combineBitmaps as
        // is, and the update is still posted.
        try {
            avatar = ImageLoader.getInstance().loadImageSync(activity.person.headPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.qrBitmap = MyQrActivity.combineBitmaps(qr, avatar);
        AppUtils.postRunnable(new MyQrUpdater(activity));
    }
}
