/*
 * Hosts the detail page for one order. createIntent stores the order id as the "orderId" extra,
 * initBeforeView reads it back before the views are built, and createFragment hands it to a new
 * OrderActivityFragment under the same key. Loading and paging behaviour comes from
 * LoadPagerActivity.
 */
package com.cyvaria.ziyue.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.order.fragment.OrderActivityFragment;

public class OrderActivityActivity extends LoadPagerActivity {
    private String orderId;
    private OrderActivityFragment fragment;


    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent() != null) {
            // A missing or empty extra leaves orderId null, and the fragment then gets a null
            // "orderId" argument.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
                orderId = getIntent().getStringExtra("orderId");
            }
        }
    }

    @Override
    public Fragment createFragment() {
        // The fragment is kept in a field as well as being returned, so the activity can reach it
        // after creation.
        fragment = new OrderActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("订单详情");
    }

    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderActivityActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }
}
