/*
 * Adapts a list of GroupMember entries into avatar cells built by ClassMemberAvatarHolder, with
 * the count capped so no more than six cells appear.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.holder.ClassMemberAvatarHolder;
import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.holder.BaseHolder;

import java.util.List;

/**
 * 类说明：群成员显示adapter（只显示前6个成员的头像）
 */
public class ClassMemberAvatarAdapter extends BaseHolderAdapter<GroupMember> {

    public ClassMemberAvatarAdapter(List<GroupMember> items) {
        super(items);
    }

    @Override
    protected BaseHolder<GroupMember> createViewHolder(int position, ViewGroup parent) {
        return new ClassMemberAvatarHolder();
    }

    @Override
    public int getCount() {
        // With 9 members the view asks for 6 positions, and with 4 it asks for 4. Items past index
        // 5 are never requested.
        return super.getCount() <= 6 ? super.getCount() : 6;
    }
}
