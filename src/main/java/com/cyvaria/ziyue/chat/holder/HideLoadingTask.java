/*
 * UI-thread task for an activity-card send callback: hides the holder's loading spinner and
 * refreshes the adapter.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

class HideLoadingTask implements Runnable {
    final ActivityCardSentCallback holder;

    HideLoadingTask(ActivityCardSentCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.holder.mPb_loading.setVisibility(View.GONE);
        holder.holder.adapter.notifyDataSetChanged();
    }
}
