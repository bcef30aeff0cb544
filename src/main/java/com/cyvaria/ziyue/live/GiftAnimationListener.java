package com.cyvaria.ziyue.live;

import android.view.animation.Animation;

/**
 * When a new row has slid in, its count gets the bounce; the bounce's end takes the next gift.
 */
class GiftAnimationListener implements Animation.AnimationListener {
	final GiftMessageHandler handler;
	final MagicTextView giftCount;

	GiftAnimationListener(GiftMessageHandler handler, MagicTextView giftCount) {
		this.handler = handler;
		this.giftCount = giftCount;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// After release no bounce starts, and since the bounce's end takes the next gift, the
		// queue stops here.
		if (handler.manager.released)
			return;
		handler.manager.scaler.playBounce(giftCount);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
