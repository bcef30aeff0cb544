/*
 * Shows an incoming picture message. bindData resets the picture to a placeholder each time. While
 * the message is still in progress, it shows download progress and attaches an
 * ImageRecvProgressCallback; otherwise it hides the progress views and loads the image. Loading
 * first tries BitmapCache under a key made from the thumbnail URL. On a hit the bitmap is shown
 * and a click listener is attached; on a miss a ChatImageTask is started with the key, paths, chat
 * type, view, activity and message.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.util.EMLog;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.BitmapCache;

import java.util.List;

public class ImageMessageReceiveHolder extends BaseChatMessageHolder {
    @Bind(R.id.tv_picture_msg_receive_time)
    TextView mTv_time;
    @Bind(R.id.iv_picture_msg_receive_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_picture_msg_receive_name)
    TextView mTv_name;
    @Bind(R.id.iv_picture_msg_receive_picture)
    ImageView mIv_picture;
    @Bind(R.id.pb_picture_msg_receive_loading)
    ProgressBar mPb_loading;
    @Bind(R.id.tv_picture_msg_receive_percentage)
    TextView mTv_percentage;
    @Bind(R.id.ll_loading)
    LinearLayout mLl_loading;
    @Bind(R.id.row_recv_pic)
    RelativeLayout mRow_pic;

    public ImageMessageReceiveHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(activity, R.layout.row_received_picture, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> messages, int position, BaseHolderAdapter<EMMessage> adapter) {
        updateGroupVisibility();
    }

    @Override
    protected TextView getNameView() {
        return mTv_name;
    }

    @Override
    protected TextView getTimeView() {
        return mTv_time;
    }

    @Override
    protected ImageView getAvatarView() {
        return mIv_avatar;
    }

    /**
     * receiver
     */
    private void updateGroupVisibility() {
        // Reset first so a previous picture in this view is not left showing while the new one
        // loads.
        mIv_picture.setImageResource(R.mipmap.default_image);
        if (((EMMessage) message).status == EMMessage.Status.INPROGRESS) {
            updateName();
        } else {
            mPb_loading.setVisibility(View.GONE);
            mTv_percentage.setVisibility(View.GONE);
            // Only image bodies with a non-null local URL are loaded; for anything else the
            // placeholder stays. The local URL is only tested, not used: the file path comes from
            // the cache path of the remote URL.
            if (message.getBody() != null && (message.getBody() instanceof ImageMessageBody)) {
                ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
                if (imgBody.getLocalUrl() != null) {
                    String filePath = com.cyvaria.ziyue.chat.utils.ImageLoader.getCachePath(imgBody.getRemoteUrl());
                    loadImage(com.cyvaria.ziyue.chat.utils.ImageLoader.getBitmapKey(imgBody.getThumbnailUrl()), mIv_picture, filePath, imgBody.getRemoteUrl(), message);
                }
            }
        }
    }

    private void updateName() {
        System.err.println("!!! show download image progress");
        // Cast to FileMessageBody, so the progress path requires a file-type body; the null checks
        // on the two views guard only the visibility changes, not the callback.
        FileMessageBody fileMessageBody = (FileMessageBody) message.getBody();
        if (mPb_loading != null) mPb_loading.setVisibility(View.VISIBLE);
        if (mTv_percentage != null) mTv_percentage.setVisibility(View.VISIBLE);
        fileMessageBody.setDownloadCallback(new ImageRecvProgressCallback(this));
    }

    /**
     * load image into image view
     */
    private boolean loadImage(String bitmapKey, ImageView view, String localPath, String uri, EMMessage message) {
        Bitmap bitmap = null;
        EMLog.d("###", "local = " + localPath + " remote: " + uri);
        // first check if the thumbnail image already loaded into cache
        bitmap = BitmapCache.getInstance().getBitmap(bitmapKey);
        // A cache hit makes the picture clickable at once; on a miss this method attaches no click
        // listener.
        if (bitmap != null) {
            // thumbnail image is already loaded, reuse the bitmap
            view.setImageBitmap(bitmap);
            view.setClickable(true);
            view.setOnClickListener(new ImageRecvClickListener(this, localPath, message, uri));
        } else {
            new com.cyvaria.ziyue.chat.image.ChatImageTask().execute(bitmapKey, localPath, uri, message.getChatType(), view, activity, message);
        }

        // Returns true whichever branch ran.
        return true;
    }
}
