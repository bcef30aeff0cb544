/*
 * Opens ShowVideoActivity for a received video message, passing its local path, secret and remote
 * URL. Before that, it sends a read receipt for an unacknowledged one-to-one message.
 */
package com.cyvaria.ziyue.chat.holder;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;
import com.cyvaria.ziyue.chat.activity.ShowVideoActivity;

class VideoMessageRecvClickListener implements OnClickListener {

    final VideoMessageReceiveHolder holder;
    final EMMessage message;

    VideoMessageRecvClickListener(VideoMessageReceiveHolder holder,
                                         EMMessage message) {
        super();
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the message body to be a VideoMessageBody; any other body type throws
        // ClassCastException here.
        VideoMessageBody videoBody = (VideoMessageBody) message
                .getBody();
        System.err.println("video view is on click");
        Intent intent = new Intent(holder.activity,
                ShowVideoActivity.class);
        intent.putExtra("localpath", videoBody.getLocalUrl());
        intent.putExtra("secret", videoBody.getSecret());
        // The three extras are taken from the body as it stands, so the local path may point to a
        // file not yet downloaded.
        intent.putExtra("remotepath", videoBody.getRemoteUrl());
        // 单聊收到的消息,发送已读回执
        if (message != null
                && message.direct == EMMessage.Direct.RECEIVE
                && !message.isAcked
                && message.getChatType() != EMMessage.ChatType.GroupChat) {
            // The flag is set before the receipt call, so a failed ack is not retried on a later
            // click.
            message.isAcked = true;
            try {
                // Group chats never reach this call. The isAcked check keeps repeated clicks from
                // sending the receipt again.
                EMChatManager.getInstance().ackMessageRead(
                        message.getFrom(), message.getMsgId());
            } catch (Exception e) {
                // A failed receipt is only logged, and the video still opens below.
                e.printStackTrace();
            }
        }
        // Starts whether or not a receipt was sent.
        holder.activity.startActivity(intent);
    }
}
