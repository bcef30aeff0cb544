/*
 * Progress subscriber that copies the organisation introduction and live description from a
 * fetched LiveInfo into the activity's current one, then opens the leave detail dialog.
 */
package com.cyvaria.ziyue.live.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.LiveInfo;

class LiveInfoSubscriber extends ProgressSubscriber
{
	final LivePlayerActivity          activity;

	LiveInfoSubscriber(final LivePlayerActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public void onNext(Object value)
	{
		updateLiveInfo((LiveInfo)value);
	}

	public void updateLiveInfo(final LiveInfo info)
	{
		// A null result changes nothing and shows no dialog.
		if (info != null)
		{
			this.activity.liveInfo.orgIntroduce = info.orgIntroduce;
			this.activity.liveInfo.liveDescription = info.liveDescription;
			this.activity.showLeaveDetailDialog();
		}
	}
}
