/*
 * Action1 that casts each emitted value to Void, which can only be null, and calls the player
 * activity's onLikeClick with it.
 */
package com.cyvaria.ziyue.live.ui;

final class LivePlayerVoidAction implements rx.functions.Action1
{
	private final LivePlayerActivity activity;

	private LivePlayerVoidAction(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static rx.functions.Action1 create(final LivePlayerActivity activity)
	{
		return new LivePlayerVoidAction(activity);
	}

	@Override
	public void call(final Object value)
	{
		this.activity.onLikeClick((Void)value);
	}
}
