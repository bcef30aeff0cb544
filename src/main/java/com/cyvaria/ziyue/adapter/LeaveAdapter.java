/*
 * Lists LeaveModel items; each new LeaveHolder gets the activity field inherited from the base
 * adapter, which the constructor passes up along with the items.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.LeaveHolder;
import com.cyvaria.ziyue.model.LeaveModel;

import java.util.List;

public class LeaveAdapter extends BaseHolderAdapter<LeaveModel>
{

	public LeaveAdapter(Activity activity, List<LeaveModel> items)
	{
		super(activity, items);
	}

	@Override
	protected BaseHolder<LeaveModel> createViewHolder(int position,
			ViewGroup parent)
	{
		return new LeaveHolder(activity);
	}
}
