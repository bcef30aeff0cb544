package com.cyvaria.ziyue.live.ui;

import android.view.KeyEvent;

import com.cyvaria.ziyue.view.DispatchKeyEditView;

/**
 * Forwards key events from DispatchKeyEditView to the activity's back-key handling.
 */
final class LivePlayerKeyListener implements DispatchKeyEditView.KeyListener
{
	private final LivePlayerActivity activity;

	private LivePlayerKeyListener(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static DispatchKeyEditView.KeyListener create(final LivePlayerActivity activity)
	{
		return new LivePlayerKeyListener(activity);
	}

	@Override
	public boolean onKeyEvent(final KeyEvent event)
	{
		// Returning true marks the key as handled.
		return this.activity.onBackKeyPressed(event);
	}
}
