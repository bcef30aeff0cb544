/*
 * Key listener for a DispatchKeyEditView that sends each key event to the player activity's
 * onBackKeyPressed and returns that result as whether the event was handled.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.KeyEvent;

import com.cyvaria.ziyue.view.DispatchKeyEditView;

final class LivePlayerKeyListener implements DispatchKeyEditView.OnKeyListener
{
	private final LivePlayerActivity activity;

	private LivePlayerKeyListener(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static DispatchKeyEditView.OnKeyListener create(final LivePlayerActivity activity)
	{
		return new LivePlayerKeyListener(activity);
	}

	@Override
	public boolean onKey(final KeyEvent event)
	{
		return this.activity.onBackKeyPressed(event);
	}
}
