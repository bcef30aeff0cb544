/*
 * Hides the spinner and percentage once an upload succeeds. Unlike the send-success path, it does
 * not refresh the adapter.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;

class UploadSuccessRunnable implements Runnable {
    final UploadCallback callback;

    UploadSuccessRunnable(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.mPb_loading.setVisibility(View.GONE);
        callback.holder.mTv_percentage.setVisibility(View.GONE);
    }
}
