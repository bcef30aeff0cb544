/*
 * Owns the state behind a gift banner container: a bounded queue of pending gifts, a pool of
 * reusable row views, the in and out animations, and a bounce animator for counts.
 * GiftMessageHandler reads these fields directly to poll, show and evict rows, while a Timer runs
 * ViewRecycleTask every 2 s. scheduleNext starts polling, and release stops both the handler's
 * work and the timer.
 */
package com.cyvaria.ziyue.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.cyvaria.ziyue.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;

public class GiftQueueManager {


	private static final int MESSAGE_TAKE_GIFT = 0;

	/**
	 * delay between queue polls
	 */
	private final int showIntervalMs = 300;

	/**
	 * queue max capacity
	 */
	private final int queueCapacity = 500;

	private Context context;

	/**
	 * All the gifts waiting to show, not including be showed
	 */
	ArrayBlockingQueue<GiftItem> pending;

	/**
	 * All the views waiting for recycling, it's a pool
	 */
	List<View> recycledViews = new ArrayList<View>();

	private Map<String, Map<String, Long>> counts = new HashMap<String, Map<String, Long>>();

	LinearLayout container;

	TranslateAnimation inAnimation;

	TranslateAnimation outAnimation;

	private Timer timer;

	ScaleAnimator scaler;

	boolean released = false;
	/**
	 * Created in a field initialiser, so it binds to the Looper of the thread that constructs the
	 * manager, and handler messages run on that thread.
	 */
	Handler handler = new GiftMessageHandler(this);

	public GiftQueueManager(Context context, LinearLayout container) {
		this.context = context;
		this.container = container;
		pending = new ArrayBlockingQueue<GiftItem>(
				queueCapacity);
		inAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(
				context, R.anim.gift_in);
		outAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(
				context, R.anim.gift_out);
		scaler = new ScaleAnimator();
		TimerTask task = new ViewRecycleTask(this, container);
		timer = new Timer();
		// The first run comes 2000 ms after construction, then every 2000 ms on the Timer's own
		// background thread.
		timer.schedule(task, 2000L, 2000L);

	}

	public class ScaleAnimator {
		private Animator current = null;

		GiftQueueManager getManager() {
			return GiftQueueManager.this;
		}

		public void playBounce(View target) {
			// Listeners are removed before end, so ending a bounce that is still running does not
			// fire its ScaleEndListener.
			if (current != null) {
				current.removeAllListeners();
				current.end();
				current.cancel();
			}
			// Scales from twice the size back to normal over 300 ms; the overshoot interpolator
			// dips past 1.0 before settling.
			float from = 2.0f, to = 1.0f;
			ObjectAnimator animatorX = ObjectAnimator.ofFloat(target, "scaleX",
					from, to);
			ObjectAnimator animatorY = ObjectAnimator.ofFloat(target, "scaleY",
					from, to);
			AnimatorSet set = new AnimatorSet();
			current = set;
			set.setDuration(300);
			set.setInterpolator(new OvershootInterpolator());
			set.playTogether(animatorX, animatorY);
			set.start();
			set.addListener(new ScaleEndListener(this));
		}
	}

	final View obtainView() {
		View result = null;
		// Takes the first pooled view when one exists; otherwise inflates a new gift_item row with
		// wrap-content size and a 10 px top margin.
		if (recycledViews.size() <= 0) {
			result = LayoutInflater.from(context).inflate(R.layout.gift_item,
					null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.topMargin = 10;
			result.setLayoutParams(params);
			container.addOnAttachStateChangeListener(new GiftDetachListener(
					this));
		} else {
			result = recycledViews.get(0);
			recycledViews.remove(result);
		}
		return result;
	}

	/**
	 * dispatch next message to handler
	 */
	public void scheduleNext() {
		handler.sendEmptyMessageDelayed(MESSAGE_TAKE_GIFT, showIntervalMs);
	}

	public boolean enqueue(GiftItem item) {
		// Checking the size first returns false on a full queue, where ArrayBlockingQueue.add
		// would throw IllegalStateException.
		if (pending.size() >= queueCapacity) {
			return false;
		} else {
			return pending.add(item);
		}
	}

	/**
	 * release all res
	 */
	public void release() {
		released = true;
		if (timer != null)
			timer.cancel();
	}

}
