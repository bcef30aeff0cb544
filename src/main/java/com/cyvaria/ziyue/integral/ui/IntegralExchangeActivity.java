/*
 * Shows IntegralExchangeFragment inside the load-pager activity shell and titles it as the
 * exchange record page once the base views exist.
 */
package com.cyvaria.ziyue.integral.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.integral.fragment.IntegralExchangeFragment;

public class IntegralExchangeActivity extends LoadPagerActivity {
        @Override
        public Fragment createFragment() {
            return new IntegralExchangeFragment();
        }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("兑换记录");
    }
}
