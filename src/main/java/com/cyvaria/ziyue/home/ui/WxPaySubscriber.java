package com.cyvaria.ziyue.home.ui;

import android.content.Context;

import com.google.gson.Gson;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.WeChatOrderInfo;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Takes the WeChat prepay order for a portal order and hands it to the WeChat client; the payment
 * result comes back later through the "order.pay.success" broadcast, after which the web view
 * loads payReturnUrl.
 */
class WxPaySubscriber extends ProgressSubscriber<String> {
    final MainActivity.JsBridge activity;

    WxPaySubscriber(MainActivity.JsBridge jsBridge, Context context, boolean cancelable) {
        super(context, cancelable);
        this.activity = jsBridge;
    }

    @Override
    public void onNext(String value) {
        // value is the JSON prepay order. A null result, which Gson gives for empty input, counts
        // as a failed payment.
        WeChatOrderInfo info = new Gson().fromJson(value, WeChatOrderInfo.class);
        if (info == null) {
            activity.context.showToast("支付失败");
            return;
        }
        PayReq req = new PayReq();
        req.appId = info.appid;
        req.partnerId = info.partnerid;
        req.prepayId = info.prepayid;
        req.nonceStr = info.noncestr;
        req.timeStamp = info.timestamp;
        // Fixed package value that WeChat app payments expect.
        req.packageValue = "Sign=WXPay";
        // The signature comes from the server unchanged. Nothing is signed on the client.
        req.sign = info.sign;
        // false when WeChat is not installed or the order is incomplete
        if (!activity.context.wxApi.sendReq(req)) {
            activity.context.showToast("支付失败");
        }
    }
}
