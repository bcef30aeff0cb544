/*
 * Runs on the UI thread and writes the send progress into the holder's percentage label; for
 * example, progress 42 shows "42%".
 */
package com.cyvaria.ziyue.chat.adapter;

class SendProgressRunnable implements Runnable {
    final MessageSendCallback callback;
    final int progress;

    SendProgressRunnable(MessageSendCallback callback, int progress)  {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.holder.mTv_percentage.setText(progress + "%");
    }
}
