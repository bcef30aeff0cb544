/*
 * Presenter for the give screen. loadData shows loading and starts the chain of IntegralSubscriber
 * then ChildrenSubscriber, which ends in view.showData. giveCoins posts a gift through
 * GiveService, and GiveSubscriber reports the result back to the view.
 */
package com.cyvaria.ziyue.give.presenter;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.give.api.GiveService;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.utils.AppUtils;

import rx.Subscription;

/**
 * 赠送的Presenter,获取资产信息
 */
public class GivePresenter extends PagerPresenter<GiveContract.IntegralView, Integral> implements
        GiveContract.GiveView {

    @Override
    public void loadData() {
        view.showLoading();
        String personId = AppUtils.getPersonId();
        // Registering the Subscription lets PagerPresenter manage it along with the presenter's
        // other requests.
        Subscription s = PersonService.getInstance().fetchIntegral(new IntegralSubscriber(this), personId);
        addSubscription(s);
    }

    public void giveCoins(String personId, String childPersonId, long giveNum) {
        // The false is passed to ProgressSubscriber's isPop parameter. Unlike loadData, the
        // returned Subscription is not added to the presenter.
        GiveService.getInstance().giveCoins(new GiveSubscriber(this, view.getContext(), false),
                personId, childPersonId, giveNum);
    }

}
