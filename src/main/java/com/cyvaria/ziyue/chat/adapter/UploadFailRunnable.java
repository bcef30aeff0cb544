/*
 * Shows a failed upload on the UI thread by hiding the spinner and percentage and showing the fail
 * icon. It then pops a short toast.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;
import android.widget.Toast;

import com.cyvaria.ziyue.R;

// 上传失败
class UploadFailRunnable implements Runnable {
    final UploadCallback callback;

    UploadFailRunnable(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.mPb_loading.setVisibility(View.GONE);
        callback.holder.mTv_percentage.setVisibility(View.GONE);
        callback.holder.mIv_fail.setVisibility(View.VISIBLE);
        // The toast text is the send-fail string followed directly by the connection-failure
        // string, with nothing added between them.
        Toast.makeText(callback.holder.activity,
                       callback.holder.activity.getString(R.string.send_fail) + callback.holder.activity.getString(R.string.connect_failuer_toast),
                       Toast.LENGTH_SHORT).show();
    }
}
