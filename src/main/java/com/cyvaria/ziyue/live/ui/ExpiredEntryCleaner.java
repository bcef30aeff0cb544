/*
 * Timer task that drops gift count entries whose value, read as a millisecond timestamp before the
 * first underscore, is a minute or more old.
 */
package com.cyvaria.ziyue.live.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

class ExpiredEntryCleaner extends TimerTask
{
	final LivePlayerActivity activity;

	ExpiredEntryCleaner(final LivePlayerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		if (this.activity.giftCounts != null)
		{
			Iterator<Map.Entry<String, String>> giftCountsIt = this.activity.giftCounts.entrySet().iterator();
			while (giftCountsIt.hasNext())
			{
				String giftCountInfo = giftCountsIt.next().getValue();
				String[] itemParts = giftCountInfo.split("_");
				// 60000 ms is one minute; Long.parseLong throws NumberFormatException if the text
				// before the underscore is not a number.
				if (System.currentTimeMillis() - Long.parseLong(itemParts[0]) >= 60000l)
				{
					// Removing through the iterator keeps the iteration valid.
					giftCountsIt.remove();
				}
			}
		}
	}
}
