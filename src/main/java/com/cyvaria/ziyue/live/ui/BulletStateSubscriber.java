/*
 * Receives a Person result from an API call and asks the live player activity to refresh its
 * counters.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Person;

class BulletStateSubscriber extends ApiSubscriber
{
	final LivePlayerActivity activity;

	BulletStateSubscriber(final LivePlayerActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onNext(Object value)
	{
		updateBulletState((Person)value);
	}

	public void updateBulletState(final Person person)
	{
		// Passes true only when the bullet list's selected position equals the adapter's item
		// count.
		this.activity.refreshCounters(activity.mLvBullet.getSelectedItemPosition() == this.activity.bulletAdapter.getCount());
	}
}
