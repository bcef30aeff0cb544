/*
 * Runnable that plays the player activity's like animation when run, so the animation can be
 * scheduled for later.
 */
package com.cyvaria.ziyue.live.ui;

final class LivePlayerUpdateRunnable implements Runnable
{
	private final LivePlayerActivity activity;

	private LivePlayerUpdateRunnable(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static Runnable create(final LivePlayerActivity activity)
	{
		return new LivePlayerUpdateRunnable(activity);
	}

	@Override
	public void run()
	{
		this.activity.playLikeAnimation();
	}
}
