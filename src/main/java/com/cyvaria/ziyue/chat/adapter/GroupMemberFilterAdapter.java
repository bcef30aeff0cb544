/*
 * Lists group members with ClassMemberHolder and narrows them by name as the user types. The
 * constructor takes a snapshot of the initial items into allMembers, and each filterMembers call
 * rebuilds items from that snapshot.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.holder.ClassMemberHolder;
import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberFilterAdapter extends BaseHolderAdapter<GroupMember> {

    /**
     * A separate ArrayList copy of the members passed at construction, so later edits to items
     * never shrink the set that filtering starts from.
     */
    private List<GroupMember> allMembers;

    public GroupMemberFilterAdapter(Activity activity, List<GroupMember> items) {
        super(activity, items);
        allMembers = new ArrayList<>();
        if (items != null) {
            allMembers.addAll(items);
        }
    }

    @Override
    protected BaseHolder<GroupMember> createViewHolder(int position, ViewGroup parent) {
        return new ClassMemberHolder(activity);
    }

    /**
     * Takes the search field's Editable directly. String.contains accepts it as a CharSequence and
     * compares case-sensitively.
     */
    public void filterMembers(Editable s) {
        if (items == null) {
            return;
        }
        // Empty input restores every member from the snapshot.
        if (TextUtils.isEmpty(s)) {
            items.clear();
            if (allMembers != null) {
                items.addAll(allMembers);
            }
        } else {
            items.clear();
            for (GroupMember member : allMembers) {
                // Members with a null or empty memberName never match a non-empty query.
                if (!TextUtils.isEmpty(member.memberName) && member.memberName.contains(s)) {
                    items.add(member);
                }
            }
        }
        notifyDataSetChanged();
    }

}
