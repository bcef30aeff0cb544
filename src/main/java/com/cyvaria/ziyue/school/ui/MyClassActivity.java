/*
 * Hosts MyClassFragment as the content of a LoadPagerActivity screen, and sets the title to the
 * my_class string after the base class's data setup.
 */
package com.cyvaria.ziyue.school.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.LoadPagerActivity;
import com.cyvaria.ziyue.fragment.MyClassFragment;

public class MyClassActivity extends LoadPagerActivity {
    @Override
    protected void initData() {
        super.initData();
        mTv_title.setText(getString(R.string.my_class));
    }

    @Override
    protected Fragment getContentFragment() {
        return new MyClassFragment();
    }


}
