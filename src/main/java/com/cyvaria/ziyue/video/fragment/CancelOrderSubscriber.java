/*
 * Handles a successful cancel-order request. It announces the cancellation with a broadcast, lets
 * the owning order fragment update itself, and then shows a short success toast.
 */
package com.cyvaria.ziyue.video.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

class CancelOrderSubscriber extends ProgressSubscriber<Object> {

    final OrderVideoFragment fragment;

    CancelOrderSubscriber(OrderVideoFragment fragment, Context context, boolean cancelable) {
        super(context, cancelable);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        Intent intent = new Intent();
        // Receivers match on this exact action string, so changing it here cuts them off unless
        // they change too.
        intent.setAction("com.cyvaria.ziyue.order.video.cancel.success");
        fragment.activity.sendBroadcast(intent);
        fragment.onCancelSuccess();
        Toast.makeText(AppUtils.getAppContext(), "取消成功", Toast.LENGTH_SHORT).show();
    }
}
