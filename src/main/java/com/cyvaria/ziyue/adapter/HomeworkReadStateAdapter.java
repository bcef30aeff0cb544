/*
 * Lists HomeworkReadStateModel rows with a single HomeworkReadStateHolder type. It is built
 * without an activity, so the inherited activity field stays null here.
 */
package com.cyvaria.ziyue.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.HomeworkReadStateHolder;
import com.cyvaria.ziyue.model.HomeworkReadStateModel;

import java.util.List;

/**
 * 作业已读未读状态Adapter
 */
public class HomeworkReadStateAdapter extends BaseHolderAdapter<HomeworkReadStateModel> {

    public HomeworkReadStateAdapter(List<HomeworkReadStateModel> list) {
        super(list);
    }

    @Override
    protected BaseHolder<HomeworkReadStateModel> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<HomeworkReadStateModel> holder  = null;
        // Position and parent are unused; one holder type covers all rows.
        holder = new HomeworkReadStateHolder();
        return holder;
    }
}
