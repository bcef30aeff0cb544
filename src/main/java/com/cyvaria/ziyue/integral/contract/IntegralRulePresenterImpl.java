/*
 * Loads the points rules for the current person's roles through IntegralService.fetchRules. It
 * shows the view's loading state first and delivers the result through a new PagerSubscriber.
 */
package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.http.IntegralService;
import com.cyvaria.ziyue.model.IntegralRule;
import com.cyvaria.ziyue.utils.RoleUtils;

public class IntegralRulePresenterImpl extends PagerPresenter<IntegralRuleContract.IntegralRuleView, IntegralRule> implements IntegralRuleContract.IntegralRulePresenter {

    @Override
    public void loadData() {
        view.showLoading();
        IntegralService.getInstance().fetchRules(
                new PagerSubscriber(), RoleUtils.getPersonRoles()
        );
    }
}
