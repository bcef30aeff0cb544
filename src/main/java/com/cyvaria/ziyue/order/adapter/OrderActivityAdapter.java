/*
 * Adapter that shows a list of Order items, binding each row through an OrderActivityTagHolder;
 * list storage and binding come from BaseHolderAdapter.
 */
package com.cyvaria.ziyue.order.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.order.holder.OrderActivityTagHolder;

import java.util.List;

public class OrderActivityAdapter extends BaseHolderAdapter<Order> {


    public OrderActivityAdapter(Activity activity, List<Order> dataSources) {
        super(activity, dataSources);
    }

    @Override
    protected BaseHolder<Order> createViewHolder(int position, ViewGroup parent) {
        // Position and parent are ignored, so every row gets the same holder type.
        return new OrderActivityTagHolder(activity);
    }
}
