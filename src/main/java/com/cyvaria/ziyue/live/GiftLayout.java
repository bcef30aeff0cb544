/*
 * Vertical LinearLayout that shows live gift banners. addGift queues items in its
 * GiftQueueManager, startShowing begins the manager's polling, and detaching from the window
 * releases the manager. The default LayoutTransition animates rows as they are added and removed.
 */
package com.cyvaria.ziyue.live;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GiftLayout extends LinearLayout {


	private GiftQueueManager manager;

	public GiftLayout(Context context) {
		this(context, null);
	}

	public GiftLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GiftLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutTransition layoutTransition = new LayoutTransition();
		setLayoutTransition(layoutTransition);
		manager = new GiftQueueManager(getContext(), this);
		setOrientation(LinearLayout.VERTICAL);
	}

	public void addGift(GiftItem item) {
		// The boolean result is ignored, so a gift offered to a full queue is dropped silently.
		manager.enqueue(item);
	}

	public void startShowing() {
		// Each call posts one more poll message.
		manager.scheduleNext();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (manager != null) {
			manager.release();
		}
	}

}
