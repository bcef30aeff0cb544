/*
 * Supplies GiveChildrenHolder rows for a list of Child items; BaseHolderAdapter keeps the list,
 * and every view type gets the same holder.
 */
package com.cyvaria.ziyue.give.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Child;

import java.util.List;

public class GiveChildrenAdapter extends BaseHolderAdapter<Child> {

    public GiveChildrenAdapter(List<Child> list) {
        super(list);
    }

    @Override
    protected BaseHolder<Child> createViewHolder(int viewType, ViewGroup parent) {
        // The viewType and parent arguments are ignored, since the holder inflates its own layout.
        return new GiveChildrenHolder();
    }
}
