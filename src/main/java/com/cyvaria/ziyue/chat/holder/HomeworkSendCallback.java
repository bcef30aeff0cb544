/*
 * Send callback for a homework message that posts HomeworkSuccessTask or HomeworkFailTask to the
 * holder's activity UI thread; progress reports are ignored.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.EMCallBack;

class HomeworkSendCallback implements EMCallBack {
	final HomeworkMessageSentHolder holder;

	HomeworkSendCallback(HomeworkMessageSentHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onSuccess() {
		holder.activity.runOnUiThread(new HomeworkSuccessTask(this));
	}

	@Override
	public void onError(int i, String s) {
		holder.activity.runOnUiThread(new HomeworkFailTask(this));
	}

	@Override
	public void onProgress(int i, String s) {
	}
}
