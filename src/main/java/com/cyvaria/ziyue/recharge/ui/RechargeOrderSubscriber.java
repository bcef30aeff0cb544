/*
 * Receives the newly created recharge order from a server request, adds the currently selected
 * child's name to it, and opens the pay screen for that order.
 */
package com.cyvaria.ziyue.recharge.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.RechargeOrder;

class RechargeOrderSubscriber extends ProgressSubscriber {

    final RechargeActivity activity;
    RechargeOrderSubscriber(RechargeActivity activity, Context context, boolean showProgress) {
        super(context, showProgress);
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        startPayActivity((RechargeOrder) t);
    }

    /**
     * 获取订单数据，启动订单支付界面
     */
    public void startPayActivity(RechargeOrder order) {
        // activity.selectedChild must already be set when the response arrives.
        order.childName = activity.selectedChild.childName;
        activity.startActivity(RechargeOrderPayActivity.createIntent(activity, order));
    }


}
