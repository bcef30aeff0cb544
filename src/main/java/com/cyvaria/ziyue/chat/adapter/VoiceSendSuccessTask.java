/*
 * On the UI thread, removes the send spinner from the layout entirely (GONE rather than
 * INVISIBLE), then redraws the adapter's rows.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;

class VoiceSendSuccessTask implements Runnable {
    final VoiceSendCallback callback;

    VoiceSendSuccessTask(VoiceSendCallback voiceSendCallback) {
        callback = voiceSendCallback;
    }

    @Override
    public void run() {
        callback.holder.mPb_loading.setVisibility(View.GONE);
        callback.holder.adapter.notifyDataSetChanged();
    }
}
