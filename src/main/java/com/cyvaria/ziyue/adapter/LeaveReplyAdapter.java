/*
 * Lists the nested LeaveDetailModel.ReplyList entries; the activity goes to the base adapter, and
 * every row gets a fresh LeaveReplyHolder regardless of position or parent.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.LeaveReplyHolder;
import com.cyvaria.ziyue.model.LeaveDetailModel;

import java.util.List;

public class LeaveReplyAdapter extends
		BaseHolderAdapter<LeaveDetailModel.ReplyList>
{

	public LeaveReplyAdapter(Activity activity,
			List<LeaveDetailModel.ReplyList> items)
	{
		super(activity, items);
	}

	@Override
	protected BaseHolder<LeaveDetailModel.ReplyList> createViewHolder(
			int position, ViewGroup parent)
	{
		return new LeaveReplyHolder();
	}
}
