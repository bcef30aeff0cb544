/*
 * Lists Clazz items, with the activity passed to the base adapter; createViewHolder returns a new
 * MyClassHolder each time and ignores position and parent.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.MyClassHolder;
import com.cyvaria.ziyue.model.Clazz;

import java.util.List;

public class MyClassAdapter extends BaseHolderAdapter<Clazz> {

	public MyClassAdapter(Activity activity, List<Clazz> items) {
		super(activity, items);
	}

	@Override
	protected BaseHolder<Clazz> createViewHolder(int position, ViewGroup parent) {
		return new MyClassHolder();
	}
}
