/*
 * Reacts to a finished share on the payment-success screen by making a server call for the paid
 * order. The order's type picks the call: a video order goes to VideoService.shareVideo, an
 * activity order to ActiveService.fetchActiveDetail, both with the order's productId and a
 * subscriber that keeps this listener.
 */
package com.cyvaria.ziyue.order.ui;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.OrderType;

import java.util.HashMap;

class OrderPayShareListener implements PlatformActionListener {

    final OrderPaySuccessActivity activity;

    OrderPayShareListener(OrderPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Orders of any other type make no call.
        if (OrderType.VIDEO == activity.order.type) {
            VideoService.getInstance().shareVideo(new ShareVideoSubscriber(this),
                    activity.order.productId);
        } else if (OrderType.ACTIVITY == activity.order.type) {
            ActiveService.getInstance().fetchActiveDetail(new ShareActivitySubscriber(this),
                    activity.order.productId);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

}
