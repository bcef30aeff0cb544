/*
 * Handles a successful cancel response for OrderActivityFragment: it broadcasts the cancel action,
 * has the fragment mark its loaded order cancelled and redraw, then shows a short success toast.
 */
package com.cyvaria.ziyue.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

class CancelOrderSubscriber extends ProgressSubscriber<Object> {
    final OrderActivityFragment fragment;

    CancelOrderSubscriber(OrderActivityFragment fragment, Context context, boolean cancelable) {
        super(context, cancelable);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        Intent intent = new Intent();
        intent.setAction("com.cyvaria.ziyue.order.activity.cancel.success");
        fragment.activity.sendBroadcast(intent);
        // This is called directly because the fragment's own receiver does not register the cancel
        // action.
        fragment.onOrderCancelled();
        Toast.makeText(AppUtils.getAppContext(), "取消成功", Toast.LENGTH_SHORT).show();
    }
}
