/*
 * Touch listener that passes each event to the player activity's onFaceAreaTouch; the returned
 * boolean tells Android whether the touch was consumed.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.MotionEvent;
import android.view.View;

final class LivePlayerSurfaceTouchListener implements View.OnTouchListener
{
	private final LivePlayerActivity activity;

	private LivePlayerSurfaceTouchListener(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static View.OnTouchListener create(final LivePlayerActivity activity)
	{
		return new LivePlayerSurfaceTouchListener(activity);
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		return this.activity.onFaceAreaTouch(v, event);
	}
}
