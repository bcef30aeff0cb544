/*
 * Item click listener for an expression grid that forwards each click, together with the grid's
 * adapter, to the player activity's onExpressionItemClick.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyvaria.ziyue.chat.adapter.ExpressionGridAdapter;

final class LivePlayerItemClickListener implements AdapterView.OnItemClickListener
{
	private final LivePlayerActivity activity;
	private final ExpressionGridAdapter adapter;

	private LivePlayerItemClickListener(final LivePlayerActivity activity, final ExpressionGridAdapter adapter)
	{
		this.activity = activity;
		this.adapter = adapter;
	}

	public static AdapterView.OnItemClickListener create(final LivePlayerActivity activity, final ExpressionGridAdapter adapter)
	{
		return new LivePlayerItemClickListener(activity, adapter);
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id)
	{
		// Both the adapter given at creation and the clicked parent view are passed on, along with
		// position and id.
		this.activity.onExpressionItemClick(this.adapter, parent, view, position, id);
	}
}
