/*
 * Runs on the UI thread after a person card send fails. It hides the loading spinner, shows the
 * failure icon, then redraws the list through the adapter.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

class PersonCardSentFailRunnable implements Runnable {

    final PersonCardSentCallback callback;

    PersonCardSentFailRunnable(PersonCardSentCallback callback) {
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
