/*
 * Hands the result of a video purchase to the presenter's view. Each emitted item is cast to Order
 * and passed to onOrderSubmitted, while ProgressSubscriber handles the context and progress flag.
 */
package com.cyvaria.ziyue.video.presenter;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Order;

class OrderSubscriber extends ProgressSubscriber {
    final OrderPresenter presenter;

    OrderSubscriber(OrderPresenter presenter, Context context, boolean showProgress) {
        super(context, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // An emitted item of any other type fails this cast with a ClassCastException.
        deliverOrder((Order) o);
    }

    public void deliverOrder(Order order) {
        presenter.view.onOrderSubmitted(order);
    }

}
