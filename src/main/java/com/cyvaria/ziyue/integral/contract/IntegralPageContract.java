/*
 * Pairs the points-shop page view, which loads one IntegralPage, with its presenter type; neither
 * adds members.
 */
package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.IntegralPage;

public interface IntegralPageContract {
    public interface IntegralPageView extends LoadView<IntegralPage> {
    }

    public interface IntegralPagePresenter extends Presenter<IntegralPageView> {
    }
}
