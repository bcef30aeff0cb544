/*
 * Receives the raw Alipay result string in a Message's obj, parses it with AlipayResult and
 * reports the outcome. On success it shows a toast and loads payReturnUrl in MainActivity's web
 * view; every other status shows a failure toast.
 */
package com.cyvaria.ziyue.home.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyvaria.ziyue.utils.AlipayResult;
import com.cyvaria.ziyue.utils.AppUtils;

class PayResultHandler extends Handler {

    final MainActivity activity;

    PayResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a String; any other type throws ClassCastException.
        AlipayResult result = new AlipayResult((String) msg.obj);
        result.parseResult();

        String resultInfo = result.getResultStatus();

        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultInfo, "9000")) {
            AppUtils.showToast("支付成功");
            // The no-argument Handler uses the looper of the thread that created it, so it must be
            // built on the main thread for this WebView call.
            activity.mWebView.loadUrl(activity.payReturnUrl);
        } else {
            // “8000”与其他状态一样提示支付失败
            if (TextUtils.equals(resultInfo, "8000")) {
            }
            Toast.makeText(AppUtils.getAppContext(), "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
