/*
 * Handles the result of a request to cancel a video-course order for an OrderVideoTagHolder.
 * Context and progress flag go to the ProgressSubscriber base, and onNext broadcasts a video
 * cancel-success action through the holder's activity and shows a toast.
 */
package com.cyvaria.ziyue.order.holder;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 取消课程订单Subscriber
 */
class OrderVideoCancelSubscriber extends ProgressSubscriber<Object> {

    final OrderVideoTagHolder holder;

    OrderVideoCancelSubscriber(OrderVideoTagHolder holder, Context context, boolean showProgress) {
        super(context, showProgress);
        this.holder = holder;
    }

    @Override
    public void onNext(Object o) {

        // The action differs from the class-order cancel action, so receivers can tell video
        // orders apart. The intent carries no extras.
        Intent intent = new Intent();
        intent.setAction("com.cyvaria.ziyue.order.video.cancel.success");
        holder.activity.sendBroadcast(intent);

        Toast.makeText(AppUtils.getAppContext(), "取消成功", Toast.LENGTH_SHORT).show();
    }
}
