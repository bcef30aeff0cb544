/*
 * Switches a sending row to its failed state on the UI thread by hiding the spinner, showing the
 * fail icon and refreshing the adapter. Its field is a VoiceSendCallback, whose own holder owns
 * those views.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;

/**
 * 显示发送失败状态
 */
class ShowFailRunnable implements Runnable {
    final VoiceSendCallback holder;

    ShowFailRunnable(VoiceSendCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.holder.mPb_loading.setVisibility(View.GONE);
        this.holder.holder.mIv_fail.setVisibility(View.VISIBLE);
        this.holder.holder.adapter.notifyDataSetChanged();
    }
}
