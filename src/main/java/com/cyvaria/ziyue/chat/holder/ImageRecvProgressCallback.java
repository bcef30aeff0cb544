/*
 * Download callback for a received image: progress and success are posted to the UI thread as
 * ImageRecvPercentTask and ImageRecvSuccessTask, and errors are ignored.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class ImageRecvProgressCallback implements EMCallBack {
    final ImageMessageReceiveHolder holder;

    ImageRecvProgressCallback(ImageMessageReceiveHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new ImageRecvSuccessTask(this));
    }

    @Override
    public void onError(int i, String s) {
    }

    @Override
    public void onProgress(final int percent, String s) {
        // Posts percent updates only while the holder's bound message is an image.
        if (holder.item.getType() == EMMessage.Type.IMAGE) {
            holder.activity.runOnUiThread(new ImageRecvPercentTask(this, percent));
        }
    }
}
