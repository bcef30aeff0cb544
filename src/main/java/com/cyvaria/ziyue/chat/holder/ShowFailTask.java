/*
 * UI-thread task for an activity-card send failure: hides the spinner, shows the fail icon and
 * refreshes the adapter.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

class ShowFailTask implements Runnable {
	final ActivityCardSentCallback holder;

	ShowFailTask(ActivityCardSentCallback holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.holder.mPb_loading.setVisibility(View.GONE);
		holder.holder.mIv_fail.setVisibility(View.VISIBLE);
		holder.holder.adapter.notifyDataSetChanged();
	}
}
