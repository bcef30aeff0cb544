/*
 * A progress-showing subscriber for an order submission. It casts the emitted value to Order and
 * hands it to the presenter's view, which must be an IntegralContractView.
 */
package com.cyvaria.ziyue.activity.presenter;

import android.content.Context;

import com.cyvaria.ziyue.activity.presenter.IntegralContract.IntegralContractView;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Order;

class OrderSubscriber extends ProgressSubscriber {
    final IntegralPresenter presenter;

    OrderSubscriber(IntegralPresenter presenter, Context context, boolean cancelable) {
        super(context, cancelable);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // A value that is not an Order throws ClassCastException here.
        Order o1 = (Order) o;
        handleOrder(o1);
    }

    public void handleOrder(Order o) {
        IntegralContractView view = (IntegralContractView) presenter.view;
        view.showOrder(o);
    }
}
