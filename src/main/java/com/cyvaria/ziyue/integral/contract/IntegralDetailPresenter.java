package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.Presenter;

/**
 * Marker type for the points-log presenter. It adds nothing to Presenter.
 */
public interface IntegralDetailPresenter extends Presenter {
}
