package com.cyvaria.ziyue.recharge.ui;

import android.content.Context;

import com.google.gson.Gson;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.WeChatOrderInfo;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Takes the WeChat prepay order for a coin recharge and hands it to the WeChat client; the payment
 * result comes back later through the "order.recharge.pay.success" broadcast.
 */
class WechatOrderSubscriber extends ProgressSubscriber<String> {
    final RechargeOrderPayActivity activity;

    WechatOrderSubscriber(RechargeOrderPayActivity activity, Context context, boolean cancelable) {
        super(context, cancelable);
        this.activity = activity;
    }

    @Override
    public void onNext(String value) {
        // Gson gives null for a null or empty body; that case counts as a failed payment and
        // nothing is sent to WeChat.
        WeChatOrderInfo info = new Gson().fromJson(value, WeChatOrderInfo.class);
        if (info == null) {
            activity.showToast("支付失败");
            return;
        }
        PayReq req = new PayReq();
        req.appId = info.appid;
        req.partnerId = info.partnerid;
        req.prepayId = info.prepayid;
        req.nonceStr = info.noncestr;
        req.timeStamp = info.timestamp;
        // Fixed value, not taken from the order response.
        req.packageValue = "Sign=WXPay";
        req.sign = info.sign;
        // false when WeChat is not installed or the order is incomplete
        if (!activity.wxApi.sendReq(req)) {
            activity.showToast("支付失败");
        }
    }
}
