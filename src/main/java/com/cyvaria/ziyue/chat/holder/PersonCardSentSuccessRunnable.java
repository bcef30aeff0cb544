/*
 * Runs on the UI thread after a successful person card send. It hides the spinner and redraws the
 * list, but unlike the failure runnable it does not touch the failure icon.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

class PersonCardSentSuccessRunnable implements Runnable {

    final PersonCardSentCallback callback;

    PersonCardSentSuccessRunnable(PersonCardSentCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.mPb_loading.setVisibility(View.GONE);
        callback.holder.adapter.notifyDataSetChanged();
    }
}
