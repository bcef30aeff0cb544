/*
 * Handles the result of a request to delete an order for an OrderActivityTagHolder. Context and
 * progress flag go to the ProgressSubscriber base, and onNext broadcasts a delete-success action
 * through the holder's activity and shows a short toast.
 */
package com.cyvaria.ziyue.order.holder;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 删除班课订单Subscriber
 */
class OrderActivityDeleteSubscriber extends ProgressSubscriber<Object> {

    final OrderActivityTagHolder holder;

    OrderActivityDeleteSubscriber(OrderActivityTagHolder holder, Context context, boolean showProgress) {
        super(context, showProgress);
        this.holder = holder;
    }

    @Override
    public void onNext(Object o) {

        // The intent has only an action and no extras, so receivers learn that a delete succeeded
        // but not which order it was.
        Intent intent = new Intent();
        intent.setAction("com.cyvaria.ziyue.order.activity.delete.success");
        holder.activity.sendBroadcast(intent);

        Toast.makeText(AppUtils.getAppContext(), "删除成功", Toast.LENGTH_SHORT).show();
    }
}
