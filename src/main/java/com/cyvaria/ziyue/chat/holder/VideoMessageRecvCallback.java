/*
 * Callback attached for a received video message. On success it posts a runnable to the activity's
 * UI thread, and that runnable refreshes the holder's adapter.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class VideoMessageRecvCallback implements EMCallBack {

    final VideoMessageReceiveHolder holder;
    /**
     * Kept so that onProgress and the posted runnable can check the message type.
     */
    final EMMessage message;

    VideoMessageRecvCallback(VideoMessageReceiveHolder holder, EMMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new VideoMessageRecvSuccessRunnable(this));
    }

    /**
     * Errors leave the view untouched.
     */
    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onProgress(int progress, String status) {
        if (message.getType() == EMMessage.Type.IMAGE) {
        }

    }
}
