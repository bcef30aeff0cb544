/*
 * Handles a successful agree call on a class application. onNext sets the holder's item to AGREE,
 * asks the shared adapter to redraw so the row shows the new status, and shows a short
 * confirmation toast. Progress display and cancelability come from ProgressSubscriber.
 */
package com.cyvaria.ziyue.holder;

import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Apply;
import com.cyvaria.ziyue.model.ApplyStatus;
import com.cyvaria.ziyue.utils.AppUtils;

class ApplyAgreeSubscriber extends ProgressSubscriber<Object> {

    final  NewClassHolder holder;

    ApplyAgreeSubscriber(NewClassHolder holder, Context context, boolean canCancel) {
        super(context, canCancel);
        this.holder = holder;
    }

    @Override
    public void onNext(Object payload) {
        // 刷新
        holder.item.applyStatus = ApplyStatus.AGREE;
        holder.adapter.notifyDataSetChanged();
        Toast.makeText(AppUtils.getAppContext(), "同意成功", Toast.LENGTH_SHORT).show();
    }
}
