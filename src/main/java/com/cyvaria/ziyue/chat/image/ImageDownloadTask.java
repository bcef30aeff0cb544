/*
 * Loads the preview image for a video message in a chat list row and makes a tap start video
 * playback. execute takes six arguments in order: local image path, thumbnail path, ImageView,
 * Activity, the EMMessage and the list adapter. Decoding happens in the background. Showing,
 * caching and wiring the click happen on the UI thread. If nothing is decoded, the message is
 * fetched again and the adapter is then refreshed.
 */
package com.cyvaria.ziyue.chat.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;
import com.easemob.util.ImageUtils;
import com.cyvaria.ziyue.chat.activity.ShowVideoActivity;
import com.cyvaria.ziyue.chat.utils.BitmapCache;
import com.cyvaria.ziyue.utils.AppUtils;

import java.io.File;

public class ImageDownloadTask extends AsyncTask {

    Activity activity;
    private ImageView imageView = null;  //用作显示的图片视图
    String localPath = null;
    String thumbnailPath = null;
    BaseAdapter adapter;  //消息适配器
    EMMessage message = null;

    @Override
    protected Object doInBackground(Object[] os) {
        return loadImage(os);
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        showImage((Bitmap) bitmap);
    }

    /**
     * Decodes only when the file at localPath exists, scaled to fit 120 by 120. Otherwise it
     * returns null, which sends showImage down the refetch branch.
     */
    protected Bitmap loadImage(Object... paramsObjects) {
        localPath = (String) paramsObjects[0];
        thumbnailPath = (String) paramsObjects[1];  //缩略图文件地址
        imageView = (ImageView) paramsObjects[2];   //用来显示的图片视图
        activity = (Activity) paramsObjects[3];  //承载imageView的activity
        message = (EMMessage) paramsObjects[4];  //环信消息对象
        adapter = (BaseAdapter) paramsObjects[5];  //消息适配器

        // check the local image exist or not
        if (new File(localPath).exists()) {
            return ImageUtils.decodeScaleImage(localPath, 120, 120);
        }
        return null;
    }

    protected void showImage(Bitmap image) {
        super.onPostExecute(image);
        if (image != null) {
            imageView.setImageBitmap(image);
            // The cache entry and the view tag both use localPath as the key.
            BitmapCache.getInstance().putBitmap(localPath, image);
            imageView.setClickable(true);
            imageView.setTag(localPath);
            imageView.setOnClickListener(new View.OnClickListener() {  //播放视频监听

                @Override
                public void onClick(View v) {
                    if (localPath != null) {
                        // The player extras come from the video body, not from the task fields.
                        // They are its local URL, secret and remote URL.
                        final VideoMessageBody videoBody = (VideoMessageBody) message.getBody();
                        Intent intent = new Intent(activity, ShowVideoActivity.class);
                        intent.putExtra("localpath", videoBody.getLocalUrl());
                        intent.putExtra("secret", videoBody.getSecret());
                        intent.putExtra("remotepath", videoBody.getRemoteUrl());
                        // Same read-receipt rule as for image clicks: the message is marked acked
                        // first, and a failed send is only logged.
                        if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked) {
                            message.isAcked = true;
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

        } else {
            // Unlike ChatImageTask, this also refetches every received message, not only FAIL
            // ones. notifyDataSetChanged runs in onPostExecute on the UI thread after the fetch
            // call returns.
            if ((message.status == EMMessage.Status.FAIL || message.direct == EMMessage.Direct.RECEIVE)) {
                if (AppUtils.isNetworkConnected()) {
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            EMChatManager.getInstance().asyncFetchMessage(message);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            adapter.notifyDataSetChanged();
                        }
                    }.execute();
                }
            }
        }
    }

}
