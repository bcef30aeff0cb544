/*
 * Presenter contract that uses the raw Presenter type, so no view type is bound.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.Presenter;

public interface IntegralPresenter extends Presenter{
}
