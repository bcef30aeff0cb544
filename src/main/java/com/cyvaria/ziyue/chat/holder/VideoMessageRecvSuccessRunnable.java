/*
 * UI-thread task posted when the video message callback succeeds. It redraws the list through the
 * holder's adapter, which it reaches via the parent callback.
 */
package com.cyvaria.ziyue.chat.holder;

import com.easemob.chat.EMMessage;

class VideoMessageRecvSuccessRunnable implements Runnable {

    final VideoMessageRecvCallback parent;

    VideoMessageRecvSuccessRunnable(VideoMessageRecvCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.message.getType() == EMMessage.Type.IMAGE) {
        }
        parent.holder.adapter.notifyDataSetChanged();
    }
}
