/*
 * Subscriber tied to the payment-success activity whose onNext discards the result, leaving
 * everything else to DefaultSubscriber.
 */
package com.cyvaria.ziyue.order.ui;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class PaySuccessSubscriber extends DefaultSubscriber<Object> {

    final OrderPaySuccessActivity activity;

    PaySuccessSubscriber(OrderPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
    }

}
