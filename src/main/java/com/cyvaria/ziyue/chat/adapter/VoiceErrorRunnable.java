/*
 * Runs after a voice download fails: it hides the holder's spinner and refreshes the whole list,
 * so every row is drawn again.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;

/**
 * 语音下载失败: 隐藏进度并刷新列表 (行按消息状态重画)
 */
class VoiceErrorRunnable implements Runnable {
    final VoiceCallback callback;

    VoiceErrorRunnable(VoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.mPb_loading.setVisibility(View.INVISIBLE);
        callback.holder.adapter.notifyDataSetChanged();
    }
}
