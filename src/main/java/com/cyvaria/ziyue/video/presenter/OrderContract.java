/*
 * Declares the presenter and view pair for an order screen: the view loads an Integral and is told
 * when an Order has been submitted.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.Order;

public interface OrderContract {

    interface OrderView extends Presenter<OrderItemView> {

    }

    interface OrderItemView extends LoadView<Integral> {

        void onOrderSubmitted(Order order);
    }
}
