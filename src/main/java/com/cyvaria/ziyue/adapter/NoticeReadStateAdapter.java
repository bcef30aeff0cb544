/*
 * Lists NoticeReadStateModel items through the items-only base constructor; createViewHolder
 * returns a fresh NoticeReadStateHolder on each call, ignoring position and parent.
 */
package com.cyvaria.ziyue.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.NoticeReadStateHolder;
import com.cyvaria.ziyue.model.NoticeReadStateModel;

import java.util.List;

public class NoticeReadStateAdapter extends
		BaseHolderAdapter<NoticeReadStateModel> {

	public NoticeReadStateAdapter(List<NoticeReadStateModel> items) {
		super(items);
	}

	@Override
	protected BaseHolder<NoticeReadStateModel> createViewHolder(int position,
			ViewGroup parent) {
		return new NoticeReadStateHolder();
	}
}
