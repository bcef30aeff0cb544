/*
 * Subscriber for the video share request made after a share; it keeps the share listener but its
 * onNext ignores the result.
 */
package com.cyvaria.ziyue.order.ui;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class ShareVideoSubscriber extends DefaultSubscriber<Object> {

    final OrderPayShareListener shareListener;

    ShareVideoSubscriber(OrderPayShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onNext(Object o) {
    }

}
