/*
 * Presenter contract for the points-log list, bound to a plain ListPagerView of IntegralDetail
 * rather than its own view interface.
 */
package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.model.IntegralDetail;

public interface IntegralDetailPresenter extends Presenter<ListPagerView<IntegralDetail>> {
}
