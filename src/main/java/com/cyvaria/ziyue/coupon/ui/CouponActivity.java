/*
 * Shows the coupon screen from the activity_coupon layout. It sets the title and gives the
 * iv_pager_empty image view the empty-coupon picture.
 */
package com.cyvaria.ziyue.coupon.ui;

import android.widget.ImageView;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;

/**
 * 优惠券
 */
public class CouponActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initViews() {
        initTitleBar("我的优惠券");
        ((ImageView) findViewById(R.id.iv_pager_empty)).setImageResource(R.mipmap.empty_coupon);
    }
}
