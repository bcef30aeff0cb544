/*
 * Loads a user's integral and submits orders. loadData shows loading and fetches the integral for
 * the user id into the base pager subscriber. submitOrder sends the active id, quantity, price and
 * remark to the order service, and its subscriber passes the resulting Order to the view. Both
 * subscriptions are registered with the base presenter.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.activity.presenter.IntegralContract.IntegralContractPresenter;
import com.cyvaria.ziyue.activity.presenter.IntegralContract.IntegralContractView;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.model.Integral;

import rx.Subscription;

public class IntegralPresenter extends PagerPresenter<IntegralContractView, Integral> implements IntegralContractPresenter {
    private final String userId;

    public IntegralPresenter(String userId) {
        this.userId = userId;
    }

    @Override
    public void loadData() {
        view.showLoading();
        Subscription subscription = PersonService.getInstance().fetchIntegral(new PagerSubscriber(), userId);
        addSubscription(subscription);
    }

    public void submitOrder(String activeId,
                            int num, long price, String remark){
        // view.getContext() requires an attached view, and the progress subscriber is built with
        // cancelable set to false.
        Subscription subscription = ActiveService.getInstance().fetchOrder(new OrderSubscriber(this, view.getContext(), false), activeId, num, price, remark);
        addSubscription(subscription);
    }

}
