/*
 * Same shape as the activity-tag adapter, except that each Order row is bound through an
 * OrderVideoTagHolder built from the inherited activity.
 */
package com.cyvaria.ziyue.order.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.order.holder.OrderVideoTagHolder;

import java.util.List;

public class OrderVideoAdapter extends BaseHolderAdapter<Order> {
    public OrderVideoAdapter(Activity activity, List<Order> dataSources) {
        super(activity, dataSources);
    }

    @Override
    protected BaseHolder<Order> createViewHolder(int position, ViewGroup parent) {
        // Neither position nor parent affects the choice, so all rows share one holder type.
        return new OrderVideoTagHolder(activity);
    }
}
