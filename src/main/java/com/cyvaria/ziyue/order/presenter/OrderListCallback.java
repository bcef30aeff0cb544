/*
 * Subscriber used by loadPage2: each list page it receives goes straight to the owning presenter's
 * view through showOrders.
 */
package com.cyvaria.ziyue.order.presenter;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Order;

class OrderListCallback extends ApiSubscriber<HttpListResult<Order>> {
    final OrderListPresenterImpl presenter;

    OrderListCallback(OrderListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(HttpListResult<Order> orderHttpListResult) {
        handleResult(orderHttpListResult);
    }

    /**
     * Public, so the forwarding can be invoked without going through onNext.
     */
    public void handleResult(HttpListResult<Order> result) {
        presenter.view.showOrders(result);
    }
}
