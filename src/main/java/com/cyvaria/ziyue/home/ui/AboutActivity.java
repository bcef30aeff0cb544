/*
 * About screen that shows the package's versionName under a titled bar and opens
 * UserProtocolActivity when the protocol setting item is clicked.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.SettingItemView;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.tv_version)
    TextView mTvVersion;

    @Bind(R.id.siv_protocol)
    SettingItemView mSivProtocol;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        initTitleBar("关于我们");
        mTvVersion.setText("子曰行  v " + AppUtils.getPackageInfo().versionName);

        mSivProtocol.setOnSettingItemClickListener(this::onBackClick);
    }

    /**
     * Click handler for the protocol item; it navigates forward to the protocol screen.
     */
    private void onBackClick(View v) {
        navigateTo(UserProtocolActivity.class);
    }
}
