/*
 * Pairs the gift-detail view, which loads a single Gift, with its presenter type; neither adds
 * members.
 */
package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Gift;

public interface GiftContract {
    public interface GiftView extends LoadView<Gift> {
    }

    public interface GiftPresenter extends Presenter<GiftView> {
    }
}
