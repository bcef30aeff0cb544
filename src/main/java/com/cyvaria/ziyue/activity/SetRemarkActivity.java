/*
 * Shows the set-remark screen with a title and a visible operator view, both labelled from string
 * resources. It registers no listeners, so nothing in this class reacts when the operator view is
 * tapped.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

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
    protected void bindViews() {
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
