/*
 * Hosts GiveRecordFragment as the content of a paged-loading activity, with the title bar set to
 * the giving-record heading.
 */
package com.cyvaria.ziyue.give.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.give.fragment.GiveRecordFragment;

public class GiveRecordActivity extends LoadPagerActivity {

    @Override
    public Fragment createFragment() {
        return new GiveRecordFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("赠送记录");
    }
}
