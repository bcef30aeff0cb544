/*
 * Adapts a list of Person entries into avatar cells built by GroupMemberAvatarHolder, with the
 * count capped so no more than six cells appear.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.holder.GroupMemberAvatarHolder;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Person;

import java.util.List;

/**
 * 类说明：群成员显示adapter（只显示前6个成员的头像）
 */
public class GroupMemberAvatarAdapter extends BaseHolderAdapter<Person> {

    public GroupMemberAvatarAdapter(List<Person> items) {
        super(items);
    }

    @Override
    protected BaseHolder<Person> createViewHolder(int position, ViewGroup parent) {
        return new GroupMemberAvatarHolder();
    }

    @Override
    public int getCount() {
        // With 10 people the view gets 6 positions, and with 3 it gets 3. Later entries are never
        // bound.
        return super.getCount() <= 6 ? super.getCount() : 6;
    }
}
