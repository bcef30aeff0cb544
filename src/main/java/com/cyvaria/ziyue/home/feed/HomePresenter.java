/*
 * Presenter contract bound to an ActiveView; it adds no methods.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.Presenter;

public interface HomePresenter extends Presenter<ActiveView> {
}
