/*
 * Order list contract whose view adds showOrders, which takes the whole HttpListResult rather than
 * a bare list, in the form OrderListCallback delivers it.
 */
package com.cyvaria.ziyue.order.presenter;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Order;

public interface OrderListContract {

    public interface OrderListPresenter extends Presenter<OrderListView> {

    }

    public interface OrderListView extends ListPagerView<Order> {

        void showOrders(HttpListResult<Order> result);
    }
}
