/*
 * Declares a view that loads an Integral and can also show an Order, together with a presenter
 * interface that adds no methods.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.Order;

public interface IntegralContract {

    interface IntegralContractView extends LoadView<Integral> {
        void showOrder(Order o);
    }

    interface IntegralContractPresenter extends Presenter<IntegralContractView> {

    }
}
