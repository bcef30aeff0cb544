/*
 * Generic adapter for any PopupItem subtype. It passes the item list to the base holder adapter
 * and builds a PopupWindowHolder for every row.
 */
package com.cyvaria.ziyue.activity.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.activity.holder.PopupWindowHolder;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.PopupItem;

import java.util.List;

public class PopupItemAdapter<T extends PopupItem> extends BaseHolderAdapter<T> {


    public PopupItemAdapter(List<T> items) {
        super(items);
    }

    @Override
    protected BaseHolder<T> createViewHolder(int position, ViewGroup parent) {
        return new PopupWindowHolder<>();
    }

}
