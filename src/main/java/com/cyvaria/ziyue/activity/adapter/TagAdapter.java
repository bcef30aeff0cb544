/*
 * Binds a list of activity models through the base holder adapter. It creates an ActivityTagHolder
 * for every row, whatever its position.
 */
package com.cyvaria.ziyue.activity.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.activity.holder.ActivityTagHolder;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.ActiveModel;

import java.util.List;

public class TagAdapter extends BaseHolderAdapter<ActiveModel> {


    public TagAdapter(List<ActiveModel> datas) {
        super(datas);
    }

    @Override
    protected BaseHolder createViewHolder(int position, ViewGroup parent) {
        return new ActivityTagHolder();
    }
}
