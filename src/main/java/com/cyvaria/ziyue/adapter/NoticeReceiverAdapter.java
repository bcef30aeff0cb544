/*
 * Lists Clazz items, the same model MyClassAdapter uses, but draws each row with a new
 * NoticeReceiverHolder; the activity goes to the base adapter.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.NoticeReceiverHolder;
import com.cyvaria.ziyue.model.Clazz;

import java.util.List;

public class NoticeReceiverAdapter extends BaseHolderAdapter<Clazz> {

	public NoticeReceiverAdapter(Activity activity, List<Clazz> items) {
		super(activity, items);
	}

	@Override
	protected BaseHolder<Clazz> createViewHolder(int position, ViewGroup parent) {
		return new NoticeReceiverHolder();
	}
}
