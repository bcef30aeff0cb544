/*
 * ProgressSubscriber for the gift request that forwards a successful response to the view's
 * onGiveSuccess.
 */
package com.cyvaria.ziyue.give.presenter;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;

/**
 * 执行赠送操作后的回调
 */
class GiveSubscriber extends ProgressSubscriber<Object> {

    final GivePresenter presenter;

    GiveSubscriber(GivePresenter presenter, Context context, boolean isPop) {
        // The context and isPop are passed unchanged to ProgressSubscriber.
        super(context, isPop);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        presenter.view.onGiveSuccess(o);
    }

}
