/*
 * Reports the send result of an activity card message back to its holder. Success posts a hiding
 * task and error posts a failure task, both onto the activity's UI thread.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.EMCallBack;

class ActivityCardSentCallback implements EMCallBack {

    final ActivityCardSentMessageHolder holder;

    ActivityCardSentCallback(ActivityCardSentMessageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new HideLoadingTask(this));
    }

    @Override
    public void onError(int code, String message) {
        holder.activity.runOnUiThread(new ShowFailTask(this));
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int progress, String status) {

    }
}
