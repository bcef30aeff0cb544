/*
 * Hosts GiveFragment as the content of a paged-loading activity and titles the bar for giving 子曰币.
 */
package com.cyvaria.ziyue.give.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.give.fragment.GiveFragment;

public class GiveActivity extends LoadPagerActivity {

    @Override
    public Fragment createFragment() {
        return new GiveFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("子曰币赠送");
    }
}
