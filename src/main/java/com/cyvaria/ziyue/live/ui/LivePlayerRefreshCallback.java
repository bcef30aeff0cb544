/*
 * Confirm listener for a titled confirm dialog: confirming the dialog calls the player activity's
 * playVideo.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;

final class LivePlayerRefreshCallback implements TitledConfirmDialogFragment.OnConfirmListener
{
	private final LivePlayerActivity activity;

	private LivePlayerRefreshCallback(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static TitledConfirmDialogFragment.OnConfirmListener create(final LivePlayerActivity activity)
	{
		return new LivePlayerRefreshCallback(activity);
	}

	@Override
	public void onConfirm()
	{
		this.activity.playVideo();
	}
}
