/*
 * Pairs the presenter and view interfaces for one order's detail screen, which loads a single
 * Order.
 */
package com.cyvaria.ziyue.order.presenter;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Order;

public interface OrderDetailContract {

    public interface OrderDetailPresenter extends Presenter<OrderDetailView> {

    }

    public interface OrderDetailView extends LoadView<Order> {

    }
}
