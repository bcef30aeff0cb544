/*
 * Sets up the remark screen's title bar. The title shows the set-remark string, and the operator
 * view is made visible and shows the keep string.
 */
package com.cyvaria.ziyue.chat.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;

/**
 * 设置备注
 */
public class SetRemarkActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_remark;
    }

    @Override
    protected void initViews() {
        // Fills the @Bind fields. initData dereferences them, so it must run after this.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.set_remark));
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.keep));
    }

    @Override
    protected void initListeners() {

    }
}
