/*
 * Hosts the children list: the base pager activity uses the fragment returned by createFragment,
 * and initViews titles the screen after the base setup.
 */
package com.cyvaria.ziyue.child.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.child.fragment.ChildrenFragment;

/**
 * 我的孩子
 */
public class ChildrenActivity extends LoadPagerActivity {

    @Override
    public Fragment createFragment() {
        return new ChildrenFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("我的孩子");
    }

}
