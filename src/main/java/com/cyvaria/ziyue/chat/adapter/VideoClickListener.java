/*
 * Opens ShowVideoActivity when a video message's row is clicked, passing the video's local path,
 * secret and remote path as extras. For a received one-to-one message not yet acknowledged, it
 * also marks the message acked and sends a read receipt before starting the activity.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;
import com.cyvaria.ziyue.chat.activity.ShowVideoActivity;

/**
 * 点击事件的监听
 */
class VideoClickListener implements View.OnClickListener {
    final VideoMessageSentHolder holder;
    final EMMessage message;

    VideoClickListener(VideoMessageSentHolder holder, EMMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The body must be a VideoMessageBody; any other body type makes this cast throw
        // ClassCastException.
        VideoMessageBody videoBody = (VideoMessageBody) this.message.getBody();
        System.err.println("video view is on click");
        Intent intent = new Intent(this.holder.activity, ShowVideoActivity.class);
        intent.putExtra("localpath", videoBody.getLocalUrl());
        intent.putExtra("secret", videoBody.getSecret());
        intent.putExtra("remotepath", videoBody.getRemoteUrl());
        // Group chats get no read receipt. isAcked is set before the SDK call, so later clicks
        // skip this block.
        if (this.message != null && this.message.direct == EMMessage.Direct.RECEIVE && !this.message.isAcked && this.message.getChatType() !=
            EMMessage.ChatType.GroupChat) {
            this.message.isAcked = true;
            try {
                // 发送消息已读回执
                EMChatManager.getInstance().ackMessageRead(this.message.getFrom(), this.message.getMsgId());
            } catch (Exception e) {
                // A failed receipt call is only printed, and the video activity still opens below.
                e.printStackTrace();
            }
        }
        this.holder.activity.startActivity(intent);
    }
}
