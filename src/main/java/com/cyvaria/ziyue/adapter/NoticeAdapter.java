/*
 * Lists NoticeModel items; each NoticeHolder is built with the inherited activity field, which the
 * constructor hands to the base adapter together with the items.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.NoticeHolder;
import com.cyvaria.ziyue.model.NoticeModel;

import java.util.List;

public class NoticeAdapter extends BaseHolderAdapter<NoticeModel> {

	public NoticeAdapter(Activity activity, List<NoticeModel> items) {
		super(activity, items);
	}

	@Override
	protected BaseHolder<NoticeModel> createViewHolder(int position,
			ViewGroup parent) {
		return new NoticeHolder(activity);
	}
}
