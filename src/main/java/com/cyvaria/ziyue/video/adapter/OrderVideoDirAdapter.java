/*
 * Adapts a list of VideoDirInfo items for display. It gives every row a new OrderVideoDirHolder
 * and leaves storing the list and binding rows to BaseHolderAdapter.
 */
package com.cyvaria.ziyue.video.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.VideoDirInfo;
import com.cyvaria.ziyue.video.holder.OrderVideoDirHolder;

import java.util.List;

public class OrderVideoDirAdapter extends BaseHolderAdapter<VideoDirInfo> {

    public OrderVideoDirAdapter(List<VideoDirInfo> items) {
        super(items);
    }

    @Override
    protected BaseHolder<VideoDirInfo> createViewHolder(int position, ViewGroup parent) {
        // Position and parent are ignored, so every row gets the same kind of holder, and a new
        // one each time this is called.
        return new OrderVideoDirHolder();
    }
}
