/*
 * Shows the user's own video page: the title comes from the my_video string, and the body is a new
 * MyVideoFragment with no arguments.
 */
package com.cyvaria.ziyue.video.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.video.fragment.MyVideoFragment;

public class MyVideoActivity extends LoadPagerActivity {

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar(getString(R.string.my_video));
    }

    @Override
    public Fragment createFragment() {
        return new MyVideoFragment();
    }
}
