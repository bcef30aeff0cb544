/*
 * Runs on the UI thread after a successful topic card send. It hides the spinner and redraws the
 * list, leaving the failure icon as it is.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

class TopicCardSentSuccessRunnable implements Runnable {

    final TopicCardSentCallback callback;

    TopicCardSentSuccessRunnable(TopicCardSentCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.mPb_loading.setVisibility(View.GONE);
        callback.holder.adapter.notifyDataSetChanged();
    }
}
