/*
 * Presenter for one order's detail screen, fixed to a person id and an order id at construction.
 */
package com.cyvaria.ziyue.order.presenter;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.order.api.OrderApi;

public class OrderDetailPresenterImpl extends PagerPresenter<OrderDetailContract.OrderDetailView, Order> implements OrderDetailContract.OrderDetailPresenter{

    private String orderId;
    private String personId;

    public OrderDetailPresenterImpl(String personId, String orderId) {
        this.orderId = orderId;
        this.personId = personId;
    }

    @Override
    public void loadData() {
        // Loading is shown before the request starts; the PagerSubscriber then receives the Order,
        // and addSubscription keeps the request tracked.
        view.showLoading();
        addSubscription(OrderApi.getInstance().getOrder(new PagerSubscriber(), personId, orderId));
    }
}
