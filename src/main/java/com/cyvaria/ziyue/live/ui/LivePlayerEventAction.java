/*
 * Raw Observable source whose subscription is handled entirely by the player activity's
 * exitChatGroup, which receives the subscriber.
 */
package com.cyvaria.ziyue.live.ui;

import rx.Observable;

final class LivePlayerEventAction implements Observable.OnSubscribe
{
	private final LivePlayerActivity activity;

	private LivePlayerEventAction(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static Observable.OnSubscribe create(final LivePlayerActivity activity)
	{
		return new LivePlayerEventAction(activity);
	}

	@Override
	public void call(final Object subscriber)
	{
		// Assumes the argument is an rx.Subscriber; any other type throws ClassCastException.
		this.activity.exitChatGroup((rx.Subscriber)subscriber);
	}
}
