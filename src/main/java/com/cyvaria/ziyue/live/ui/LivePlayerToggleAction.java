package com.cyvaria.ziyue.live.ui;

/**
 * Forwards a Boolean result to LivePlayerActivity.ignoreResult.
 */
final class LivePlayerToggleAction implements e.c.b_2
{
	private final LivePlayerActivity activity;

	private LivePlayerToggleAction(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static e.c.b_2 create(final LivePlayerActivity activity)
	{
		return new LivePlayerToggleAction(activity);
	}

	@Override
	public void call(final Object value)
	{
		// A null value would throw when unboxed.
		this.activity.ignoreResult((Boolean)value);
	}
}
