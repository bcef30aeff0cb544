/*
 * Uses activity_member as its layout and does nothing in initViews.
 */
package com.cyvaria.ziyue.activity;

import com.cyvaria.ziyue.R;

public class MemberActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected void initViews() {

    }
}
