/*
 * Lists Clazz entries with a single holder type, ChildClassHolder. It uses the list-only base
 * constructor, so the inherited activity stays null.
 */
package com.cyvaria.ziyue.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.ChildClassHolder;
import com.cyvaria.ziyue.model.Clazz;

import java.util.List;

public class ChildClassAdapter extends BaseHolderAdapter<Clazz> {


    public ChildClassAdapter(List<Clazz> list) {
        super(list);
    }

    @Override
    protected BaseHolder<Clazz> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<Clazz> holder  = null;
        holder = new ChildClassHolder();
        return holder;
    }


}
