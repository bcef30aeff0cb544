/*
 * Runs on the UI thread after a text send succeeds. It hides the spinner and redraws the list,
 * leaving the failure icon unchanged.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

class TextSentSuccessRunnable implements Runnable {

    final TextSentCallback callback;

    TextSentSuccessRunnable(TextSentCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.mPb_loading.setVisibility(View.GONE);
        callback.holder.adapter.notifyDataSetChanged();
    }
}
