/*
 * Lists ExchangeRecord items through the items-only base constructor, with no activity;
 * createViewHolder returns a new IntegralExchangeHolder on every call, whatever the position or
 * parent.
 */
package com.cyvaria.ziyue.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.IntegralExchangeHolder;
import com.cyvaria.ziyue.model.ExchangeRecord;

import java.util.List;

public class IntegralExchangeAdapter extends BaseHolderAdapter<ExchangeRecord> {

	public IntegralExchangeAdapter(List<ExchangeRecord> items) {
		super(items);
	}

	@Override
	protected BaseHolder<ExchangeRecord> createViewHolder(int position,
			ViewGroup parent) {
		return new IntegralExchangeHolder();
	}
}
