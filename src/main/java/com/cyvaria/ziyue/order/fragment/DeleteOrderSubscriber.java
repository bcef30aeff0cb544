/*
 * Handles a successful delete response for OrderActivityFragment: it broadcasts the delete action,
 * shows a success toast and closes the host activity.
 */
package com.cyvaria.ziyue.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

class DeleteOrderSubscriber extends ProgressSubscriber<Object> {
    final OrderActivityFragment fragment;

    DeleteOrderSubscriber(OrderActivityFragment fragment, Context context, boolean cancelable) {
        super(context, cancelable);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        Intent intent = new Intent();
        intent.setAction("com.cyvaria.ziyue.order.activity.delete.success");
        fragment.activity.sendBroadcast(intent);
        Toast.makeText(AppUtils.getAppContext(), "删除成功", Toast.LENGTH_SHORT).show();
        // The page is not redrawn after a delete, because closing the host activity removes it.
        fragment.activity.finish();
    }
}
