/*
 * Lists Child entries to choose from, building every row with a ChooseChildHolder through the
 * shared base adapter.
 */
package com.cyvaria.ziyue.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.ChooseChildHolder;
import com.cyvaria.ziyue.model.Child;

import java.util.List;

public class ChildAdapter extends BaseHolderAdapter<Child> {


    public ChildAdapter(List<Child> list) {
        super(list);
    }

    @Override
    protected BaseHolder<Child> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<Child> holder  = null;
        holder = new ChooseChildHolder();
        return holder;
    }

    @Override
    public int getCount() {
        // Defers to the base count, which treats a null list as empty.
        return super.getCount();
    }
}
