/*
 * Lists ActiveModel items through the items-only base constructor; each call to createViewHolder
 * returns a new OrganizationActivityHolder, whatever the position or parent.
 */
package com.cyvaria.ziyue.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.OrganizationActivityHolder;
import com.cyvaria.ziyue.model.ActiveModel;

import java.util.List;

public class OrganizationActivityAdapter extends
		BaseHolderAdapter<ActiveModel> {

	public OrganizationActivityAdapter(List<ActiveModel> items) {
		super(items);
	}

	@Override
	protected BaseHolder<ActiveModel> createViewHolder(int position,
			ViewGroup parent) {
		return new OrganizationActivityHolder();
	}

}
