/*
 * Lists chat GroupMember items; the constructor passes the activity to the base adapter, and each
 * new NoticeReceiverGroupMemberHolder is built with that inherited activity field, whatever the
 * position.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.NoticeReceiverGroupMemberHolder;

import java.util.List;

public class NoticeReceiverGroupMemberAdapter extends BaseHolderAdapter<GroupMember> {

	public NoticeReceiverGroupMemberAdapter(Activity activity,
			List<GroupMember> items) {
		super(activity, items);
	}

	@Override
	protected BaseHolder<GroupMember> createViewHolder(int position,
			ViewGroup parent) {
		return new NoticeReceiverGroupMemberHolder(activity);
	}
}
