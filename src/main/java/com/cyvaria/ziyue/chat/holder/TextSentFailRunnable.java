/*
 * Runs on the UI thread after a text send fails. It hides the spinner, shows the failure icon and
 * redraws the list.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

class TextSentFailRunnable implements Runnable {

    final TextSentCallback callback;

    TextSentFailRunnable(TextSentCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.mPb_loading.setVisibility(View.GONE);
        callback.holder.mIv_fail.setVisibility(View.VISIBLE);
        callback.holder.adapter.notifyDataSetChanged();
    }
}
