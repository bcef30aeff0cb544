/*
 * Lists Apply items; each NewClassHolder is built with the activity field inherited from the base
 * adapter, which receives it from this constructor.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.NewClassHolder;
import com.cyvaria.ziyue.model.Apply;

import java.util.List;

public class NewClassAdapter extends BaseHolderAdapter<Apply> {

	public NewClassAdapter(Activity activity, List<Apply> items) {
		super(activity, items);
	}

	@Override
	protected BaseHolder<Apply> createViewHolder(int position, ViewGroup parent) {
		return new NewClassHolder(activity);
	}
}
