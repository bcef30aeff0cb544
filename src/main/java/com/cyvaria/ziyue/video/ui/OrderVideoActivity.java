/*
 * Displays the details of one order. createIntent stores the order id, and initBeforeView reads
 * it. createFragment then passes it to an OrderVideoFragment through its arguments and keeps that
 * fragment in orderFragment. The title is fixed.
 */
package com.cyvaria.ziyue.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.video.fragment.OrderVideoFragment;

public class OrderVideoActivity extends LoadPagerActivity {

    private String orderId;
   private OrderVideoFragment orderFragment;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // An absent or empty orderId extra leaves orderId null, so the fragment then receives null
        // rather than an empty string.
        if(getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("orderId"))){
            orderId = getIntent().getStringExtra("orderId");
        }
    }

    @Override
    public Fragment createFragment() {
        orderFragment = new OrderVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("订单详情");
    }

    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderVideoActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }


}
