/*
 * Hosts GiftDetailFragment under a gift-details title and forwards the launching intent's giftId
 * to the fragment as an argument.
 */
package com.cyvaria.ziyue.integral.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.integral.fragment.GiftDetailFragment;

public class GiftDetailActivity extends LoadPagerActivity{
    private String giftId;
    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // Only a non-empty extra is kept; otherwise giftId stays null and createFragment puts null
        // under the same key.
        if(getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("giftId"))){
            giftId = getIntent().getStringExtra("giftId");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("礼品详情");
    }

    @Override
    public Fragment createFragment() {
        GiftDetailFragment fragment = new GiftDetailFragment();
        Bundle bundle = new Bundle();
        // Uses the same "giftId" key the intent carried.
        bundle.putString("giftId",giftId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
