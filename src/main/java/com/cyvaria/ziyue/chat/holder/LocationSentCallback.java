/*
 * Send callback for a location message. Success and error each post a runnable to the activity's
 * UI thread, and that runnable refreshes the holder's adapter.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.EMCallBack;

class LocationSentCallback implements EMCallBack
{
	LocationSentCallback(LocationMessageSentHolder holder)
	{
		super();
		this.holder = holder;
	}

	/**
	 * Read by the posted runnables through this callback.
	 */
	final LocationMessageSentHolder holder;

	@Override
	public void onSuccess()
	{
		holder.activity.runOnUiThread(new LocationSentSuccessRunnable(this));
	}

	@Override
	public void onError(int code, String message)
	{
		holder.activity.runOnUiThread(new LocationSentFailRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status)
	{

	}
}
