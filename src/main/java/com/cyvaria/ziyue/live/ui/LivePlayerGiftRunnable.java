/*
 * Runnable that binds one gift to the player activity's showGiftAnimation, so the call can run
 * later, for example when posted to a handler.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.model.LiveGift;

final class LivePlayerGiftRunnable implements Runnable
{
	private final LivePlayerActivity activity;
	private final LiveGift gift;

	private LivePlayerGiftRunnable(final LivePlayerActivity activity, final LiveGift gift)
	{
		this.activity = activity;
		this.gift = gift;
	}

	public static Runnable create(final LivePlayerActivity activity, final LiveGift gift)
	{
		return new LivePlayerGiftRunnable(activity, gift);
	}

	@Override
	public void run()
	{
		this.activity.showGiftAnimation(this.gift);
	}
}
