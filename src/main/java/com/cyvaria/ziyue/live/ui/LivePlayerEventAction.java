package com.cyvaria.ziyue.live.ui;

import e.g_2;

/**
 * On call, hands the given subscriber to LivePlayerActivity.exitChatGroup.
 */
final class LivePlayerEventAction implements g_2.a_2
{
	private final LivePlayerActivity activity;

	private LivePlayerEventAction(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static g_2.a_2 create(final LivePlayerActivity activity)
	{
		return new LivePlayerEventAction(activity);
	}

	@Override
	public void call(final Object subscriber)
	{
		// Assumes the argument is an e.o; any other type throws ClassCastException.
		this.activity.exitChatGroup((e.o)subscriber);
	}
}
