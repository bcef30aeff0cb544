/*
 * Supplies feedback history rows to a list. The base class stores the activity, but every row is
 * built by a FeedBackHistoryHolder that is not given it, and BaseHolderAdapter handles recycling
 * and binding.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.FeedBackHistoryHolder;
import com.cyvaria.ziyue.model.FeedBackHistoryModel;

import java.util.List;

/**
 * 反馈历史Adapter
 */
public class FeedBackHistoryAdapter extends BaseHolderAdapter<FeedBackHistoryModel> {


    public FeedBackHistoryAdapter(Activity activity, List<FeedBackHistoryModel> list ) {
        super(activity, list);
    }

    @Override
    protected BaseHolder<FeedBackHistoryModel> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<FeedBackHistoryModel> holder  = null;
        holder = new FeedBackHistoryHolder();
        return holder;
    }
}
