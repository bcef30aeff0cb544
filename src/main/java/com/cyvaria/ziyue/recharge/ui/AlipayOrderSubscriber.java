/*
 * Takes the Alipay order string delivered by a server request, stores it in the pay activity's
 * payOrderString, and runs the blocking pay call on a new thread. The result string is then posted
 * to the activity's static handler.
 */
package com.cyvaria.ziyue.recharge.ui;

import android.content.Context;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class AlipayOrderSubscriber extends ProgressSubscriber {
    final RechargeOrderPayActivity payActivity;

    AlipayOrderSubscriber(RechargeOrderPayActivity activity, Context context, boolean showProgress) {
        super(context, showProgress);
        this.payActivity = activity;
    }

    @Override
    public void onNext(Object t) {
        // The delivered value must be a String; any other type fails this cast.
        startAlipayPay((String) t);
    }

    /**
     * 启动阿里支付
     */
    public void startAlipayPay(String payOrder) {
        // This is written before the thread starts, and Thread.start makes the write visible to
        // showProgress on the new thread.
        payActivity.payOrderString = payOrder;
        Runnable payRunnable = AlipayPayRunnable.create(this);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调用支付宝支付，并把支付结果发送给 handler
     */
    final void showProgress() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(payActivity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payActivity.payOrderString, true);
        // msg.what is set here, but PayResultHandler reads only msg.obj.
        Message msg = new Message();
        msg.what = RechargeOrderPayActivity.payRequestCode;
        msg.obj = result;
        RechargeOrderPayActivity.handler.sendMessage(msg);
    }
}
