/*
 * First stage of loading the give screen. It receives the person's Integral, shows the empty state
 * when there is none, and otherwise asks ChildManager for the child list through a
 * ChildrenSubscriber.
 */
package com.cyvaria.ziyue.give.presenter;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.http.ChildManager;
import com.cyvaria.ziyue.model.Integral;

/**
 * 请求资产信息后的回调
 */
class IntegralSubscriber extends PagerPresenter<GiveContract.IntegralView, Integral>.PagerSubscriber {

    final GivePresenter presenter;

    IntegralSubscriber(GivePresenter presenter) {
        // PagerSubscriber is an inner class of PagerPresenter, so the enclosing presenter instance
        // has to be supplied through this qualified super call.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Integral o) {
        onIntegralLoaded((Integral) o);
    }

    public void onIntegralLoaded(Integral result) {
        // A null Integral stops the chain here, and the children are never fetched.
        if (result == null) {
            presenter.view.showEmpty();
        } else {
            //获取可赠送对象列表
            ChildManager.getInstance().getChildrenList(
                    new ChildrenSubscriber(this, result));
        }
    }
}
