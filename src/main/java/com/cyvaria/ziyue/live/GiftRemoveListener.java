package com.cyvaria.ziyue.live;

import android.view.View;
import android.view.animation.Animation;

/**
 * When a row has slid out it leaves the container and goes back to the pool for reuse.
 */
class GiftRemoveListener implements Animation.AnimationListener {
	final GiftMessageHandler handler;
	final View view;

	GiftRemoveListener(GiftMessageHandler handler, View view) {
		this.handler = handler;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Removed on the next loop turn, not inside the animation callback of the view itself.
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Only a row still inside this container is removed. One already removed or moved
				// elsewhere is left alone.
				if (view.getParent() == handler.manager.container) {
					// The finished animation is cleared so the pooled view does not carry it into
					// its next use.
					view.clearAnimation();
					handler.manager.container.removeView(view);
					// The contains check keeps the pool free of duplicates when the out animation
					// ends more than once.
					if (!handler.manager.recycledViews.contains(view)) {
						handler.manager.recycledViews.add(view);
					}
				}
			}
		});
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
