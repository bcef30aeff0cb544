/*
 * Supplies Homework rows to the homework list. Each row is built by a HomeworkHolder given the
 * activity, and BaseHolderAdapter reuses holders from recycled views and rebinds them per
 * position.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.HomeworkHolder;
import com.cyvaria.ziyue.model.Homework;

import java.util.List;

/**
 * 作业列表Adapter
 */
public class HomeworkAdapter extends BaseHolderAdapter<Homework> {

    public HomeworkAdapter(Activity activity, List<Homework> list ) {
        super(activity, list);
    }

    @Override
    protected BaseHolder<Homework> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<Homework> holder  = null;
        holder = new HomeworkHolder(activity);
        return holder;
    }
}
