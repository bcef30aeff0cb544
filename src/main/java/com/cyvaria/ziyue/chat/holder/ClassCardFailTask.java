/*
 * Runs on the UI thread after a class-card send fails: hides the sent holder's loading spinner,
 * shows its fail icon and refreshes the adapter.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

class ClassCardFailTask implements Runnable {
    final ClassCardSendCallback callback;

    ClassCardFailTask(ClassCardSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.mPb_loading.setVisibility(View.GONE);
        callback.holder.mIv_fail.setVisibility(View.VISIBLE);
        callback.holder.adapter.notifyDataSetChanged();
    }
}
