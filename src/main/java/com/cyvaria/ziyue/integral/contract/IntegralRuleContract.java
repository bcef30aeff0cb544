/*
 * Pairs the points-rule view, which loads one IntegralRule, with its presenter type; neither adds
 * members.
 */
package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.IntegralRule;

public interface IntegralRuleContract {
    public interface IntegralRuleView extends LoadView<IntegralRule> {
    }

    public interface IntegralRulePresenter extends Presenter<IntegralRuleView> {
    }
}
