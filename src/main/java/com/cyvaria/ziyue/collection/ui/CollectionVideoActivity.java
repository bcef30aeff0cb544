/*
 * Hosts the collected-videos list by supplying CollectionVideoFragment to the LoadPagerActivity
 * base. It titles the screen only after running the base view setup.
 */
package com.cyvaria.ziyue.collection.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.collection.ui2.CollectionVideoFragment;

/**
 * 视频收藏
 */
public class CollectionVideoActivity extends LoadPagerActivity {

    @Override
    public Fragment createFragment() {
        return new CollectionVideoFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("视频收藏");
    }
}
