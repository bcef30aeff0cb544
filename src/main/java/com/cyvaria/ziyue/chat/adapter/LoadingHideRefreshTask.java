/*
 * Runnable that hides a voice row's loading spinner while keeping its layout space, then redraws
 * the adapter's list.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;

class LoadingHideRefreshTask implements Runnable {
    final VoiceCallback holder;

    LoadingHideRefreshTask(VoiceCallback h) {
        holder = h;
    }

    @Override
    public void run() {
        holder.holder.mPb_loading.setVisibility(View.INVISIBLE);
        holder.holder.adapter.notifyDataSetChanged();
    }
}
