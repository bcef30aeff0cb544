package com.cyvaria.ziyue.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When a count bounce ends, the next gift is taken from the queue.
 */
class ScaleEndListener extends AnimatorListenerAdapter {
	final GiftQueueManager.ScaleAnimator scaler;

	ScaleEndListener(GiftQueueManager.ScaleAnimator scaler) {
		this.scaler = scaler;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Also runs when the bounce is cancelled, because Animator calls onAnimationEnd after a
		// cancel.
		scaler.getManager().scheduleNext();
	}
}
