/*
 * Hosts the collected-activities list. createFragment supplies CollectionActivityFragment to the
 * LoadPagerActivity base, and initViews keeps the base setup before setting the title.
 */
package com.cyvaria.ziyue.collection.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.collection.ui2.CollectionActivityFragment;

/**
 * 活动收藏
 */
public class CollectionActivityActivity extends LoadPagerActivity {

    @Override
    public Fragment createFragment() {
        return new CollectionActivityFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("活动收藏");
    }
}
