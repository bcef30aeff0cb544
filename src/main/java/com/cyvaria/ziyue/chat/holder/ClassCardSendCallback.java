/*
 * Send callback for a class-card message: success and error each post a task to the holder's
 * activity UI thread so the view changes run there; progress reports are ignored.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.EMCallBack;

class ClassCardSendCallback implements EMCallBack {
    final ClassCardSentMessageHolder holder;

    ClassCardSendCallback(ClassCardSentMessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new ClassCardSuccessTask(this));
    }

    @Override
    public void onError(int i, String s) {
        holder.activity.runOnUiThread(new ClassCardFailTask(this));
    }

    @Override
    public void onProgress(int i, String s) {
    }
}
