/*
 * UI-thread task run after a location send fails; it only redraws the list through the holder's
 * adapter.
 */
package com.cyvaria.ziyue.chat.holder;

class LocationSentFailRunnable implements Runnable
{

	final LocationSentCallback callback;

	LocationSentFailRunnable(LocationSentCallback callback)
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
