/*
 * Hosts the collected-articles list by supplying CollectionArticleFragment to the
 * LoadPagerActivity base. It titles the screen only after running the base view setup.
 */
package com.cyvaria.ziyue.collection.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.collection.ui2.CollectionArticleFragment;

/**
 * 文章收藏
 */
public class CollectionArticleActivity extends LoadPagerActivity {

    @Override
    public Fragment createFragment() {
        return new CollectionArticleFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("资讯收藏");
    }
}
