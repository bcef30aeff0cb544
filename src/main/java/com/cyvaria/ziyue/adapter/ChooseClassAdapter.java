/*
 * Lists group chats (EMGroup) to choose from, with each row built by a ChooseClassHolder that gets
 * the activity. BaseHolderAdapter handles recycling, the count and rebinding per position.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.easemob.chat.EMGroup;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.ChooseClassHolder;

import java.util.List;

/**
 * 群聊列表的Adapter
 *
 * @see EMGroup
 */
public class ChooseClassAdapter extends BaseHolderAdapter<EMGroup> {


    public ChooseClassAdapter(Activity activity, List<EMGroup> list) {
        super(activity, list);
    }

    @Override
    protected BaseHolder<EMGroup> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<EMGroup> holder  = null;
        // A single holder type serves every row.
        holder = new ChooseClassHolder(activity);
        return holder;
    }


}
