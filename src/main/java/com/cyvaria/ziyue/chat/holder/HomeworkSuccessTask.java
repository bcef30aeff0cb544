/*
 * UI-thread step after a homework message is sent: hides the spinner and refreshes the adapter.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

class HomeworkSuccessTask implements Runnable {
	final HomeworkSendCallback callback;

	HomeworkSuccessTask(HomeworkSendCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.holder.mPb_loading.setVisibility(View.GONE);
		callback.holder.adapter.notifyDataSetChanged();
	}
}
