package com.cyvaria.ziyue.live;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvaria.ziyue.R;

import java.util.TimerTask;

/**
 * Runs on the manager's timer: a row whose name timestamp is 3 seconds old or more is sent out.
 * The rows are read and the removal runs on the handler's thread, where rows are added.
 */
class ViewRecycleTask extends TimerTask {

	/**
	 * Same code as GiftMessageHandler's exit message; obj is the row index.
	 */
	private static final int MESSAGE_EXIT_SHOW = 2;

	/**
	 * How long a row stays after it was last shown or updated.
	 */
	private static final long SHOW_DURATION_MS = 3000L;

	final GiftQueueManager manager;
	final LinearLayout container;

	ViewRecycleTask(GiftQueueManager manager, LinearLayout container) {
		this.manager = manager;
		this.container = container;
	}

	@Override
	public void run() {
		if (manager.released)
			return;
		if (Looper.myLooper() != manager.handler.getLooper()) {
			manager.handler.post(this);
			return;
		}
		long now = System.currentTimeMillis();
		int count = container.getChildCount();
		// Only the oldest expired row goes per run, because the out animation is shared.
		int oldest = -1;
		long oldestTime = Long.MAX_VALUE;
		for (int i = 0; i < count; i++) {
			View child = container.getChildAt(i);
			if (child == null)
				continue;
			TextView tvName = (TextView) child.findViewById(R.id.name);
			if (tvName == null || !(tvName.getTag() instanceof Long))
				continue;
			long shownAt = (Long) tvName.getTag();
			if (now - shownAt >= SHOW_DURATION_MS && shownAt < oldestTime) {
				oldest = i;
				oldestTime = shownAt;
			}
		}
		if (oldest >= 0) {
			Message msg = Message.obtain();
			msg.what = MESSAGE_EXIT_SHOW;
			msg.obj = oldest;
			manager.handler.handleMessage(msg);
		}
	}
}
