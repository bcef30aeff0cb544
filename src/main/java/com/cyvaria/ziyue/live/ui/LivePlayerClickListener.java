/*
 * Click listener that delegates every click to the player activity's onBackClick and passes the
 * clicked view along.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.View;

final class LivePlayerClickListener implements View.OnClickListener
{
	private final LivePlayerActivity activity;

	private LivePlayerClickListener(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static View.OnClickListener create(final LivePlayerActivity activity)
	{
		return new LivePlayerClickListener(activity);
	}

	@Override
	public void onClick(final View v)
	{
		this.activity.onBackClick(v);
	}
}
