/*
 * UI-thread step after a class-card send succeeds: hides the sent holder's loading spinner and
 * refreshes the adapter so the row redraws.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

class ClassCardSuccessTask implements Runnable {
    final ClassCardSendCallback callback;

    ClassCardSuccessTask(ClassCardSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.mPb_loading.setVisibility(View.GONE);
        callback.holder.adapter.notifyDataSetChanged();
    }
}
