/*
 * Displays invitation messages, one NewFriendsHolder per row, each built with the activity given
 * to the constructor; BaseHolderAdapter provides list storage and binding.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.holder.NewFriendsHolder;
import com.cyvaria.ziyue.chat.model.InviteMessage;
import com.cyvaria.ziyue.holder.BaseHolder;

import java.util.List;

/**
 * 申请与通知信息的adapter
 */
public class NewFriendsAdapter extends BaseHolderAdapter<InviteMessage> {

    public NewFriendsAdapter(Activity activity, List<InviteMessage> items) {
        super(activity, items);
    }

    @Override
    protected BaseHolder<InviteMessage> createViewHolder(int position, ViewGroup parent) {
        return new NewFriendsHolder(activity);
    }

}
