package com.cyvaria.ziyue.live;

import android.view.View;

/**
 * Once the gift container leaves the window, the pooled rows are no longer needed.
 */
class GiftDetachListener implements View.OnAttachStateChangeListener {
	final GiftQueueManager manager;

	GiftDetachListener(GiftQueueManager manager) {
		this.manager = manager;
	}

	@Override
	public void onViewAttachedToWindow(View v) {
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		// Only the pool is emptied. Rows still in the container stay, and attaching again does not
		// refill the pool.
		manager.recycledViews.clear();
	}
}
