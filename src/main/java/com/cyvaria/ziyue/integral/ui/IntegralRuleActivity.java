/*
 * Shows IntegralRuleFragment inside the load-pager activity shell, with the rules heading set as
 * the title once super.initViews has run.
 */
package com.cyvaria.ziyue.integral.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.integral.fragment.IntegralRuleFragment;

public class IntegralRuleActivity extends LoadPagerActivity {

        @Override
        public Fragment createFragment() {
            return new IntegralRuleFragment();
        }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("子曰币规则");
    }

}
