/*
 * Lists Ticket items with no activity; OrderQrHolder is not imported, so it resolves from this
 * adapter package, and each call makes a new one.
 */
package com.cyvaria.ziyue.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Ticket;

import java.util.List;

public class OrderQrAdapter extends BaseHolderAdapter<Ticket> {

	public OrderQrAdapter(List<Ticket> items) {
		super(items);
	}

	@Override
	protected BaseHolder<Ticket> createViewHolder(int position, ViewGroup parent) {
		return new OrderQrHolder();
	}
}
