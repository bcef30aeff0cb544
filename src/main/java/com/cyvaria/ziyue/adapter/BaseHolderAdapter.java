/*
 * Generic list adapter that pairs each row view with a BaseHolder. getView creates a holder only
 * when no recycled view is offered and stores it in the view's tag. A recycled view gets its
 * holder back from that tag. Each call passes the whole list, the position and this adapter to
 * setData. Subclasses only supply createViewHolder.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyvaria.ziyue.holder.BaseHolder;

import java.util.List;

/**
 * 通用ViewHolder的BaseAdapter
 */
public abstract class BaseHolderAdapter<T> extends BaseAdapter {

    protected Activity activity;
    protected List<T> items;

    public BaseHolderAdapter(List<T> list) {
        this(null, list);
    }

    public BaseHolderAdapter(Activity act, List<T> list) {
        this.items = list;
        this.activity = act;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so an item's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder<T> holder = null;
        if (convertView == null) {
            holder = createViewHolder(position, parent);
            convertView = holder.getItemView();
            convertView.setTag(holder);
        } else {
            holder = (BaseHolder<T>) convertView.getTag();
        }

        if (holder != null) {
            holder.setData(items, position , this);
        }

        return convertView;
    }

    /**
     * 创建对应的Holder
     */
    protected abstract BaseHolder<T> createViewHolder(int position, ViewGroup parent);


}
