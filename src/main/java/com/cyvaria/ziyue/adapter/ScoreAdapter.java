/*
 * Supplies ScoreModel rows to the score list, each built by a ScoreHolder given the activity, with
 * holder reuse and per-position binding done by BaseHolderAdapter.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.ScoreHolder;
import com.cyvaria.ziyue.model.ScoreModel;

import java.util.List;

/**
 * 成绩表Adapter
 */
public class ScoreAdapter extends BaseHolderAdapter<ScoreModel> {


    public ScoreAdapter(Activity activity, List<ScoreModel> list ) {
        super(activity, list);
    }

    @Override
    protected BaseHolder<ScoreModel> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<ScoreModel> holder  = null;
        holder = new ScoreHolder(activity);
        return holder;
    }
}
