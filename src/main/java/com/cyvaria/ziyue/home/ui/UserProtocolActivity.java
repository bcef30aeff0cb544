/*
 * Hosts a UserProtocolFragment inside LoadPagerActivity and titles the page. The title is set
 * after the superclass's initViews has run.
 */
package com.cyvaria.ziyue.home.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.home.fragment.UserProtocolFragment;

/**
 * 用户协议
 */
public class UserProtocolActivity extends LoadPagerActivity {
    @Override
    public Fragment createFragment() {
        return new UserProtocolFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("用户协议");
    }

}
