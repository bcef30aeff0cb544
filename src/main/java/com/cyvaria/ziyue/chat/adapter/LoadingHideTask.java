/*
 * Runnable that makes a voice row's loading spinner invisible, keeping its layout space. It does
 * not refresh the list.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;

class LoadingHideTask implements Runnable {

    final VoiceCallback holder;

    LoadingHideTask(VoiceCallback h) {
        holder = h;
    }

    @Override
    public void run() {
        holder.holder.mPb_loading.setVisibility(View.INVISIBLE);
    }
}
