/*
 * Handles a successful delete-order request. It broadcasts the deletion, shows a success toast,
 * and closes the screen that hosts the order fragment.
 */
package com.cyvaria.ziyue.video.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

class DeleteOrderSubscriber extends ProgressSubscriber<Object> {

    final OrderVideoFragment fragment;

    DeleteOrderSubscriber(OrderVideoFragment fragment, Context context, boolean cancelable) {
        super(context, cancelable);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        Intent intent = new Intent();
        intent.setAction("com.cyvaria.ziyue.order.video.delete.success");
        fragment.activity.sendBroadcast(intent);
        Toast.makeText(AppUtils.getAppContext(), "删除成功", Toast.LENGTH_SHORT).show();
        // Finishing comes last, after the broadcast and toast are issued. The toast uses the
        // application context, so it stays up after the activity closes.
        fragment.activity.finish();
    }
}
