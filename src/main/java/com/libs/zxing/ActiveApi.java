/*
 * Click listener that forwards a tap to the capture activity's myQr, passing the tapped view
 * along.
 */
package com.libs.zxing;

import android.view.View;

/**
 * 扫码页下方的提示 "我的二维码": 点击打开我的二维码
 */
class ActiveApi implements View.OnClickListener {

    final CaptureActivity activity;

    ActiveApi(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.myQr(v);
    }
}
