/*
 * Cancel listener for a titled confirm dialog: cancelling the dialog closes the player page
 * through the activity's closePage.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;

final class LivePlayerPanelCallback implements TitledConfirmDialogFragment.OnCancelListener
{
	private final LivePlayerActivity activity;

	private LivePlayerPanelCallback(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	public static TitledConfirmDialogFragment.OnCancelListener create(final LivePlayerActivity activity)
	{
		return new LivePlayerPanelCallback(activity);
	}

	@Override
	public void onCancel()
	{
		this.activity.closePage();
	}
}
