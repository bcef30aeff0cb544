/*
 * Touch listener that forwards every touch event to the live activity's onLiveTouch and returns
 * its result, which decides whether the event is consumed.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.MotionEvent;
import android.view.View;

final class LiveActivityTouchListener implements View.OnTouchListener
{
	private final LiveActivity activity;

	private LiveActivityTouchListener(final LiveActivity activity)
	{
		this.activity = activity;
	}

	public static View.OnTouchListener create(final LiveActivity activity)
	{
		return new LiveActivityTouchListener(activity);
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		return this.activity.onLiveTouch(v, event);
	}
}
