/*
 * Loads one Gift by the id fixed at construction and hands the result to the view through
 * PagerPresenter's PagerSubscriber.
 */
package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.http.GiftManager;
import com.cyvaria.ziyue.model.Gift;

public class GiftPresenterImpl extends PagerPresenter
        <GiftContract.GiftView, Gift> implements GiftContract.GiftPresenter {

    private String giftId;

    public GiftPresenterImpl(String giftId) {
        this.giftId = giftId;
    }

    @Override
    public void loadData() {
        // The view enters its loading state before the request starts, so the subscriber's later
        // result replaces it.
        view.showLoading();
        addSubscription(GiftManager.getInstance()
                .getGift(new PagerSubscriber(), giftId));
    }
}
