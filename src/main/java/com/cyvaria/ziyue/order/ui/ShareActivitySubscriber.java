/*
 * Subscriber for the activity-detail request made after a share; it keeps the share listener but
 * its onNext ignores the result.
 */
package com.cyvaria.ziyue.order.ui;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class ShareActivitySubscriber extends DefaultSubscriber<Object> {

    final OrderPayShareListener shareListener;

    ShareActivitySubscriber(OrderPayShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onNext(Object o) {
    }

}
