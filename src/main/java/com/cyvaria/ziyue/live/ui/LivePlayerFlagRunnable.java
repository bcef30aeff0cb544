/*
 * Runnable that calls the player activity's refreshCounters with a flag fixed at creation, so one
 * refresh mode can be run later.
 */
package com.cyvaria.ziyue.live.ui;

final class LivePlayerFlagRunnable implements Runnable
{
	private final LivePlayerActivity activity;
	private final boolean enabled;

	private LivePlayerFlagRunnable(final LivePlayerActivity activity, final boolean enabled)
	{
		this.activity = activity;
		this.enabled = enabled;
	}

	public static Runnable create(final LivePlayerActivity activity, final boolean enabled)
	{
		return new LivePlayerFlagRunnable(activity, enabled);
	}

	@Override
	public void run()
	{
		this.activity.refreshCounters(this.enabled);
	}
}
