/*
 * Subscriber holding the payment-success activity; its onNext ignores the result, so other
 * behaviour comes from DefaultSubscriber.
 */
package com.cyvaria.ziyue.order.ui;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class OrderPaySubscriber extends DefaultSubscriber<Object> {

    final OrderPaySuccessActivity activity;

    OrderPaySubscriber(OrderPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
    }

}
