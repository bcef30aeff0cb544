/*
 * Shows the about screen: the layout id is supplied, bindViews attaches the annotated text views,
 * and initData fills them with the title and the installed version name; initData needs bindViews
 * to have run first because it writes through the bound fields.
 */
package com.cyvaria.ziyue.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

public class AboutActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.about));
        // The versionName from the installed package info is slotted into the about_version format
        // string.
        mTvVersion.setText(AppUtils.getFormattedString(R.string.about_version, AppUtils.getPackageInfo().versionName));
    }

}
