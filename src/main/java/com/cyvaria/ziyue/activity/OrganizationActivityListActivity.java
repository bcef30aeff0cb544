/*
 * Shows ActivityListFragment inside the paging screen provided by LoadPagerActivity and titles it
 * 活动列表 after the base class's initData has run.
 */
package com.cyvaria.ziyue.activity;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.fragment.ActivityListFragment;

public class OrganizationActivityListActivity extends LoadPagerActivity {
    @Override
    protected Fragment getContentFragment() {
        return new ActivityListFragment();
    }
    @Override
    protected void initData() {
        super.initData();
        mTv_title.setText("活动列表");
    }
}
