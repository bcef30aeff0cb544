/*
 * Reports the outcome of a gift exchange. ProgressSubscriber handles the optional progress dialog,
 * and a successful emission shows a short toast.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

class ExchangeSubscriber extends ProgressSubscriber<Object> {

    final GiftDetailFragment fragment;

    ExchangeSubscriber(GiftDetailFragment fragment, Context context, boolean isShowProgressDialog) {
        super(context, isShowProgressDialog);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The toast is built from AppUtils' context rather than the context passed to the
        // constructor.
        Toast.makeText(AppUtils.getAppContext(), "兑换成功", Toast.LENGTH_SHORT).show();
    }
}
