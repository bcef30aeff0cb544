/*
 * Runs after a voice download succeeds and takes the same two steps as the failure case, so both
 * outcomes end with a redrawn list.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;

/**
 * 语音下载完成: 隐藏进度并刷新列表
 */
class VoiceSuccessRunnable implements Runnable {
    final VoiceCallback callback;

    VoiceSuccessRunnable(VoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.mPb_loading.setVisibility(View.INVISIBLE);
        callback.holder.adapter.notifyDataSetChanged();
    }
}
