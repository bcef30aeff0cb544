/*
 * UI-thread task run after a location send succeeds; it only redraws the list through the holder's
 * adapter.
 */
package com.cyvaria.ziyue.chat.holder;

class LocationSentSuccessRunnable implements Runnable
{

	final LocationSentCallback callback;

	LocationSentSuccessRunnable(LocationSentCallback callback)
	{
		super();
		this.callback = callback;
	}

	@Override
	public void run()
	{
		callback.holder.adapter.notifyDataSetChanged();
	}
}
