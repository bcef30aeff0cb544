/*
 * Takes the pay string delivered as the next value, stores it on OrderPayActivity and starts a new
 * thread that runs pay through PayRunnable. pay blocks inside the Alipay PayTask, then posts the
 * result string to OrderPayActivity.handler, tagged with payRequestCode.
 */
package com.cyvaria.ziyue.order.ui;

import android.content.Context;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.cyvaria.ziyue.http.ProgressSubscriber;

class PayTaskSubscriber extends ProgressSubscriber {
    final OrderPayActivity activity;

    PayTaskSubscriber(OrderPayActivity activity, Context context, boolean cancelable) {
        super(context, cancelable);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        String payInfo = (String) o;
        startPay(payInfo);
    }


    public void startPay(final String payInfo) {
        // pay reads payInfo back from the activity on the worker thread, so it must be set before
        // the thread starts.
        activity.payInfo = payInfo;
        Runnable payRunnable = PayRunnable.create(this);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 支付宝支付业务
     */
    final void pay() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(activity.payInfo, true);

        Message msg = new Message();
        msg.what = OrderPayActivity.payRequestCode;
        msg.obj = result;
        OrderPayActivity.handler.sendMessage(msg);
    }
}
