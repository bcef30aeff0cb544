/*
 * Shared stateless Action1 that casts each value to Boolean and passes it to
 * LivePlayerActivity.ignoreResult; a single instance serves all callers.
 */
package com.cyvaria.ziyue.live.ui;

final class LivePlayerBooleanAction implements rx.functions.Action1
{
	private static final LivePlayerBooleanAction INSTANCE = new LivePlayerBooleanAction();

	private LivePlayerBooleanAction()
	{
	}

	public static rx.functions.Action1 getInstance()
	{
		return LivePlayerBooleanAction.INSTANCE;
	}

	@Override
	public void call(final Object value)
	{
		LivePlayerActivity.ignoreResult((Boolean)value);
	}
}
