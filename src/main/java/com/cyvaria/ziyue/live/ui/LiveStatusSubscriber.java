/*
 * Subscriber that settles the player's loading overlay after a stream status check. It hides the
 * loading view and then shows either the reload view or the close view.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.View;

import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.model.StreamStatus;

class LiveStatusSubscriber extends DefaultSubscriber
{
	final LivePlayerActivity activity;

	LiveStatusSubscriber(final LivePlayerActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onNext(Object value)
	{
		updateStreamStatus((LiveInfo)value);
	}

	@Override
	public void onError(Throwable e)
	{
		super.onError(e);
		// Views are changed only while mRlLoading is set; otherwise the error is only passed to
		// the parent class.
		if (this.activity.mRlLoading != null)
		{
			activity.mRlLoading.setVisibility(View.GONE);
			activity.mRlReLoading.setVisibility(View.VISIBLE);
		}
	}

	public void updateStreamStatus(final LiveInfo info)
	{
		if (this.activity.mRlLoading != null)
		{
			this.activity.mRlLoading.setVisibility(View.GONE);
			this.activity.mRlClose.setVisibility(View.GONE);
			// A CONNECT status shows the reload view; any other status, or a null result, shows
			// the close view.
			if (info != null && info.streamStatus == StreamStatus.CONNECT)
			{
				this.activity.mRlReLoading.setVisibility(View.VISIBLE);
			}
			else
			{
				this.activity.mRlClose.setVisibility(View.VISIBLE);
			}
		}
	}
}
