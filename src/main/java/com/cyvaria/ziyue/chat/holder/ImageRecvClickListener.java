/*
 * Opens ShowBigImageActivity for a received image row. If a local file exists at path, it goes in
 * the intent as a file Uri; otherwise the body's secret and the remote path go in. Before the
 * viewer starts, an unacked one-to-one received message is acked as read and marked, so later
 * clicks skip the ack.
 */
package com.cyvaria.ziyue.chat.holder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.cyvaria.ziyue.chat.activity.ShowBigImageActivity;

import java.io.File;

class ImageRecvClickListener implements View.OnClickListener {
    final ImageMessageReceiveHolder holder;
    final String path;
    final EMMessage message;
    final String remotePath;

    ImageRecvClickListener(ImageMessageReceiveHolder holder, String path, EMMessage message, String remotePath) {
        this.holder = holder;
        this.path = path;
        this.message = message;
        this.remotePath = remotePath;
    }

    @Override
    public void onClick(View v) {
        System.err.println("image view on click");
        Intent intent = new Intent(holder.activity, ShowBigImageActivity.class);
        File file = new File(path);
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            intent.putExtra("uri", uri);
            System.err.println("here need to check why download everytime");
        } else {
            // 若要进行下载，需要参数
            ImageMessageBody body = (ImageMessageBody) message.getBody();
            intent.putExtra("secret", body.getSecret());
            intent.putExtra("remotepath", remotePath);
        }
        // Read acks go only to received, not yet acked, non-group messages; a failed ack is
        // printed and the viewer opens anyway, with isAcked left false so the next click tries
        // again.
        if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked
                && message.getChatType() != EMMessage.ChatType.GroupChat) {
            try {
                EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                message.isAcked = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.activity.startActivity(intent);
    }
}
