/*
 * Touch listener that forwards each event to the player activity's onCommentAreaTouch and returns
 * its result as whether the touch was consumed.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.MotionEvent;
import android.view.View;

final class LivePlayerTouchListener implements View.OnTouchListener
{
	private final LivePlayerActivity activity;

	private LivePlayerTouchListener(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static View.OnTouchListener create(final LivePlayerActivity activity)
	{
		return new LivePlayerTouchListener(activity);
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		return this.activity.onCommentAreaTouch(v, event);
	}
}
