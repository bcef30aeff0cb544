/*
 * Supplies CommentModel rows to a list. BaseHolderAdapter handles view recycling and the count,
 * and this class only picks the holder for each new row.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.ActivityCommentHolder;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.CommentModel;

import java.util.List;

/**
 * 活动评论Adapter
 */
public class ActivityCommentAdapter extends BaseHolderAdapter<CommentModel> {


    public ActivityCommentAdapter(Activity activity, List<CommentModel> list ) {
        super(activity, list);
    }

    @Override
    protected BaseHolder<CommentModel> createViewHolder(int position, ViewGroup parent) {
        // Every row uses the same holder type, so position and parent play no part; the activity
        // kept by the base constructor is handed to the holder.
        BaseHolder<CommentModel> holder  = null;
        holder = new ActivityCommentHolder(activity);
        return holder;
    }
}
