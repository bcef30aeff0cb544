/*
 * Decodes a chat image message's thumbnail in the background, then shows it on the UI thread,
 * caches it, and makes a tap open the full image. execute needs seven arguments in a fixed order:
 * thumbnail path, local path, remote path, chat type, ImageView, Activity and the EMMessage.
 * decodeImage stores these in the fields that showImage and its click listener later read. If no
 * bitmap is decoded for a message whose status is FAIL, the message is fetched again.
 */
package com.cyvaria.ziyue.chat.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.ImageUtils;
import com.cyvaria.ziyue.chat.activity.ShowBigImageActivity;
import com.cyvaria.ziyue.chat.utils.BitmapCache;
import com.cyvaria.ziyue.utils.AppUtils;

import java.io.File;

public class ChatImageTask extends AsyncTask {

    private ImageView imageView = null;  //用作显示的图片视图
    String localPath = null;
    String thumbnailPath = null;   //缩略图地址
    String remotePath = null;  //远程地址
    Activity activity;     //启动该task的Activity
    EMMessage.ChatType chatType;
    EMMessage message = null;

    @Override
    protected Object doInBackground(Object[] os) {
        return decodeImage(os);
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        showImage((Bitmap) bitmap);
    }


    /**
     * Prefers the thumbnail file. For an outgoing message without one, it falls back to the local
     * original. Either file is scaled to fit 160 by 160. An incoming message with no thumbnail
     * file gives null.
     */
    protected Bitmap decodeImage(Object... objects) {
        thumbnailPath = (String) objects[0];  //缩略图文件地址
        localPath = (String) objects[1];  //本地储存地址
        remotePath = (String) objects[2];  //远程地址
        chatType = (EMMessage.ChatType) objects[3];  //消息类型
        imageView = (ImageView) objects[4];   //用来显示的图片视图
        activity = (Activity) objects[5];  //承载imageView的activity
        message = (EMMessage) objects[6];  //环信消息对象

        //本地存在这个图片文件
        if (new File(thumbnailPath).exists()) {
            return ImageUtils.decodeScaleImage(thumbnailPath, 160, 160);
        } else if (message.direct == EMMessage.Direct.SEND) {
            return ImageUtils.decodeScaleImage(localPath, 160, 160);
        }
        return null;
    }

    protected void showImage(Bitmap image) {
        if (image != null) {  //bitmap存在直接显示,并且缓存到bitmapCache
            imageView.setImageBitmap(image);
            // The cache entry and the view tag both use thumbnailPath as the key.
            BitmapCache.getInstance().putBitmap(thumbnailPath, image);
            imageView.setClickable(true);
            imageView.setTag(thumbnailPath);
            imageView.setOnClickListener(new View.OnClickListener() {   //图片点击监听,点击后显示大图

                @Override
                public void onClick(View v) {
                    if (thumbnailPath != null) {
                        Intent intent = new Intent(activity, ShowBigImageActivity.class);
                        File file = new File(localPath);
                        // The viewer gets a file Uri when the full-size image is on disk, and
                        // otherwise the remote path.
                        if (file.exists()) {
                            Uri uri = Uri.fromFile(file);
                            intent.putExtra("uri", uri);
                        } else {
                            // The local full size pic does not exist yet.
                            intent.putExtra("remotepath", remotePath);
                        }
                        if (message.getChatType() != EMMessage.ChatType.Chat) {
                        }
                        // A received, unacknowledged message is marked acked before the read
                        // receipt is sent. Later clicks therefore send no receipt, even if this
                        // send throws.
                        if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked) {
                            message.isAcked = true;
                            // 发送此message已读回执
                            try {
                                EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        activity.startActivity(intent);
                    }
                }
            });

        } else {  //图片加载失败,要再次尝试请求拉去
            // A null bitmap leads to a refetch only for FAIL messages, and only while the network
            // is connected. The fetch runs on its own thread, not the UI thread.
            if (message.status == EMMessage.Status.FAIL) {
                if (AppUtils.isNetworkConnected()) {
                    new Thread(new Runnable() {
                        public void run() {
                            EMChatManager.getInstance().asyncFetchMessage(message);
                        }
                    }).start();
                }
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
