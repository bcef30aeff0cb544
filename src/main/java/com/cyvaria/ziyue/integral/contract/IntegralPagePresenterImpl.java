/*
 * Loads the points-shop page for the current person's roles, taken from RoleUtils. It puts the
 * view in its loading state first and delivers the result through a new PagerSubscriber.
 */
package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.http.IntegralService;
import com.cyvaria.ziyue.model.IntegralPage;
import com.cyvaria.ziyue.utils.RoleUtils;

public class IntegralPagePresenterImpl extends PagerPresenter
        <IntegralPageContract.IntegralPageView, IntegralPage> implements IntegralPageContract.IntegralPagePresenter {

    @Override
    public void loadData() {
        view.showLoading();
        IntegralService.getInstance()
                .fetchPagesByRoles(new PagerSubscriber(), RoleUtils.getPersonRoles());
    }
}
