/*
 * Supplies PullSelectModel rows, each built by a NoticePullSelecterHolder that gets the activity;
 * view recycling and per-position binding come from BaseHolderAdapter.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.NoticePullSelecterHolder;
import com.cyvaria.ziyue.model.PullSelectModel;

import java.util.List;

/**
 * 群通知Adapter
 */
public class PullSelectAdapter extends BaseHolderAdapter<PullSelectModel> {


    public PullSelectAdapter(Activity activity, List<PullSelectModel> list ) {
        super(activity, list);
    }

    @Override
    protected BaseHolder<PullSelectModel> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<PullSelectModel> holder  = null;
        // One holder type for every row, regardless of position.
        holder = new NoticePullSelecterHolder(activity);
        return holder;
    }
}
