/*
 * Order list presenter filtered by person, order type and verification status, which stay fixed
 * after construction. Paging runs two ways: requestPage uses the subscriber its caller supplies,
 * while loadPage2 routes results through OrderListCallback to the view's showOrders.
 */
package com.cyvaria.ziyue.order.presenter;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.model.OrderVerifyStatus;
import com.cyvaria.ziyue.order.api.OrderApi;

public class OrderListPresenterImpl extends ListPresenter<OrderListContract.OrderListView, Order> implements OrderListContract.OrderListPresenter {

    private OrderVerifyStatus verifyStatus;
    private String personId;
    private OrderType orderType;

    public OrderListPresenterImpl(String personId, OrderVerifyStatus verifyStatus, OrderType orderType) {
        this.verifyStatus = verifyStatus;
        this.personId = personId;
        this.orderType = orderType;
    }

    @Override
    protected void requestPage(int page, int perPage, ApiSubscriber apiSubscriber) {
        // Tracked with addSubscription, like loadPage2.
        addSubscription(OrderApi.getInstance().getOrders(apiSubscriber, personId, orderType, verifyStatus, page, perPage));
    }

    /**
     * Result is passed to addSubscription, so this request is tracked by the presenter;
     * the page size comes from pageSize.
     */
    public void loadPage2(int page) {
        // Each call makes a fresh OrderListCallback bound to this presenter.
        addSubscription(OrderApi.getInstance().getOrders(new OrderListCallback(this), personId, orderType, verifyStatus, page, pageSize));
    }
}
