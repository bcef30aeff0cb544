/*
 * Binds a list of comment models through the base holder adapter, which receives the data list. It
 * creates an AskQuestionHolder for every row.
 */
package com.cyvaria.ziyue.activity.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.activity.holder.AskQuestionHolder;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.CommentModel;

import java.util.List;

public class CommentAdapter extends BaseHolderAdapter<CommentModel> {

    public CommentAdapter(List<CommentModel> datas) {
        super(datas);
    }

    @Override
    protected BaseHolder<CommentModel> createViewHolder(int position, ViewGroup parent) {
        return new AskQuestionHolder();
    }
}
