/*
 * Shows a menu with two order categories, and tapping an item opens the matching tag screen for
 * activity orders or video orders through the base class's navigateTo.
 */
package com.cyvaria.ziyue.order.ui;

import android.view.View;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.SettingItemView;

public class OrderActivity extends BaseActivity {

    @Bind(R.id.siv_activity)
    SettingItemView mSivActivity;
    @Bind(R.id.siv_video)
    SettingItemView mSivVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initViews() {
        initTitleBar("我的订单");
        // Each item gets a method reference to its own target screen, and the clicked View passed
        // in is ignored.
        mSivActivity.setOnSettingItemClickListener(this::openActivityTag);

        mSivVideo.setOnSettingItemClickListener(this::openVideoTag);
    }

    void openActivityTag(View view) {
        navigateTo(OrderActivityTagActivity.class);
    }

    void openVideoTag(View view) {
        navigateTo(OrderVideoTagActivity.class);
    }
}
