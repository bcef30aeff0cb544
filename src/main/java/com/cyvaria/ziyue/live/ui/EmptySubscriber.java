/*
 * Subscriber that keeps a reference to the live player activity but ignores every value passed to
 * onNext.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class EmptySubscriber extends DefaultSubscriber<Object>
{
	final LivePlayerActivity          activity;

	EmptySubscriber(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onNext(Object value)
	{
	}
}
