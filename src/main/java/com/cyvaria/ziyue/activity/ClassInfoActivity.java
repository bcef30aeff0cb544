/*
 * Supplies the class-detail layout to BaseActivity and binds or sets up no views of its own.
 */
package com.cyvaria.ziyue.activity;

import com.cyvaria.ziyue.R;

/**
 * 班级详情
 */
public class ClassInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_info;
    }

    @Override
    protected void initViews() {
    }
}
