/*
 * Recharge history screen: the paging base activity hosts a RechargeFragment, and the title is set
 * after the base views are initialized.
 */
package com.cyvaria.ziyue.recharge.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.recharge.fragment.RechargeFragment;

public class RechargeRecordActivity extends LoadPagerActivity {
    @Override
    public Fragment createFragment() {
        return new RechargeFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("充值记录");
    }
}
