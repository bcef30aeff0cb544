/*
 * Shows IntegralDetailFragment in the shared load-pager activity shell, with the history heading
 * set as the title after the base views are initialised.
 */
package com.cyvaria.ziyue.integral.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.integral.fragment.IntegralDetailFragment;

public class IntegralDetailActivity extends LoadPagerActivity {
    @Override
    public Fragment createFragment() {
        return new IntegralDetailFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("子曰币明细");
    }

}
