/*
 * Runs on the UI thread after an unsupported-type message is sent. It hides the spinner and
 * redraws the list, leaving the failure icon unchanged.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

class UnSupportSentSuccessRunnable implements Runnable {

    final UnSupportSentCallback callback;

    UnSupportSentSuccessRunnable(UnSupportSentCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.mPb_loading.setVisibility(View.GONE);
        callback.holder.adapter.notifyDataSetChanged();
    }
}
