/*
 * Takes payment info emitted by a request and starts an Alipay payment on a new thread. The SDK's
 * result string is then posted back to the main screen's handler as a Message.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Context;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class AlipayPaySubscriber extends ProgressSubscriber {
    final MainActivity.JsBridge activity;

    AlipayPaySubscriber(MainActivity.JsBridge jsBridge, Context context, boolean z) {
        super(context, z);
        this.activity = jsBridge;
    }

    @Override
    public void onNext(Object payInfo) {
        payAsync((String) payInfo);
    }

    public void payAsync(String payInfo) {
        Runnable runnable = AlipayPayRunnable.create(this, payInfo);
        // Each emission starts a separate thread, so two emissions start two payments.
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    void pay2(String payInfo) {
        PayTask alipay = new PayTask(activity.context);

        String result = alipay.pay(payInfo, true);

        // The handler must branch on MainActivity.cityRequestCode to find this message and read
        // the result string from obj.
        Message msg = new Message();
        msg.what = MainActivity.cityRequestCode;
        msg.obj = result;

        activity.context.handler.sendMessage(msg);
    }
}
