/*
 * Action1 that casts each value to Boolean and hands it to the player activity's ignoreResult; a
 * value that is not a Boolean throws ClassCastException.
 */
package com.cyvaria.ziyue.live.ui;

final class LivePlayerToggleAction implements rx.functions.Action1
{
	private final LivePlayerActivity activity;

	private LivePlayerToggleAction(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final LivePlayerActivity activity)
	{
		return new LivePlayerToggleAction(activity);
	}

	@Override
	public void call(final Object value)
	{
		this.activity.ignoreResult((Boolean)value);
	}
}
