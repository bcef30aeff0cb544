/*
 * Shows an outgoing picture message and drives its upload state. bindData loads the picture,
 * preferring the local file, and then switches on the send status. Success and failure show final
 * views, and in progress starts a repeating ImageSentTimerTask once per message id. Any other
 * status sends the message through EMChatManager with an ImageSentCallback. The image path and the
 * state views both work from the holder's current message; timers is the only state this class
 * adds.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.util.EMLog;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.BitmapCache;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ImageMessageSentHolder extends BaseChatMessageHolder {
    @Bind(R.id.tv_picture_msg_sent_time)
    TextView mTv_time;
    @Bind(R.id.iv_picture_msg_sent_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.iv_picture_msg_sent_picture)
    ImageView mIv_picture;
    @Bind(R.id.rl_picture)
    RelativeLayout mRl_picture;
    @Bind(R.id.pb_picture_msg_sent_loading)
    ProgressBar mPb_loading;
    @Bind(R.id.tv_picture_msg_sent_percentage)
    TextView mTv_percentage;
    @Bind(R.id.iv_picture_msg_sent_fail)
    ImageView mIv_fail;

    /**
     * Maps message ids to their progress timers, so a rebind during the same upload does not
     * schedule a second timer. Hashtable rejects null keys, so a message with a null id would make
     * put throw.
     */
    private Map<String, Timer> timers = new Hashtable<String, Timer>();

    public ImageMessageSentHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(activity, R.layout.row_sent_picture, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> messages, int position, BaseHolderAdapter<EMMessage> adapter) {
        updateGroupVisibility();
    }

    @Override
    protected TextView getNameView() {
        return null;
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
     * sender
     */
    private void updateGroupVisibility() {
        // 获取图片body
        ImageMessageBody imgBody = (ImageMessageBody) message.getBody();

        // 图片本地路径
        String filePath = imgBody.getLocalUrl();

        // 如果本地文件存在，则不传远程路径
        if (filePath != null && new File(filePath).exists()) {
            // The bitmap key is built from the local path in both branches, so both branches look
            // up the same cache entry.
            loadImage(com.cyvaria.ziyue.chat.utils.ImageLoader.getBitmapKey(filePath), mIv_picture, filePath, null, message);
        } else {
            // When the file is missing or the path is null, the fixed string chat/image/ is passed
            // where the remote path goes.
            loadImage(com.cyvaria.ziyue.chat.utils.ImageLoader.getBitmapKey(filePath), mIv_picture, filePath, "chat/image/", message);
        }

        // 设置图片状态
        switch (((EMMessage) message).status) {
            case SUCCESS:
                mPb_loading.setVisibility(View.GONE);
                mTv_percentage.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.GONE);
                break;

            case FAIL:
                mPb_loading.setVisibility(View.GONE);
                mTv_percentage.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.VISIBLE);
                break;

            case INPROGRESS:
                mIv_fail.setVisibility(View.GONE);
                mPb_loading.setVisibility(View.VISIBLE);
                mTv_percentage.setVisibility(View.VISIBLE);
                // 设置图片进度
                if (!timers.containsKey(message.getMsgId())) {
                    Timer timer = new Timer();
                    timers.put(message.getMsgId(), timer);
                    timer.schedule(new ImageSentTimerTask(this, timer), 0, 500);
                }
                break;

            // Any status other than the three above is treated as not yet sent, so binding the row
            // starts the upload.
            default:
                updateName();
                break;
        }
    }

    /**
     * load image into image view
     */
    private boolean loadImage(String bitmapKey, ImageView view, String localPath, String uri, EMMessage message) {
        Bitmap bitmap = null;
        EMLog.d("###", "local = " + localPath + " remote: " + uri);
        // first check if the thumbnail image already loaded into cache
        bitmap = BitmapCache.getInstance().getBitmap(bitmapKey);
        // Only a cache hit attaches ImageSentClickListener here; a miss hands the key, local path,
        // remote path, chat type, view, activity and message to a new ChatImageTask instead.
        if (bitmap != null) {
            // thumbnail image is already loaded, reuse the bitmap
            view.setImageBitmap(bitmap);
            view.setClickable(true);
            view.setOnClickListener(new ImageSentClickListener(this, localPath, message, uri));

        } else {
            new com.cyvaria.ziyue.chat.image.ChatImageTask().execute(bitmapKey, localPath, uri, message.getChatType(), view, activity, message);

        }

        return true;
    }

    private void updateName() {
        // Resets the percentage to 0% before sending so the row shows no figure from earlier. Any
        // exception from sendMessage is printed and swallowed, which leaves the row in its
        // in-progress state.
        try {
            mIv_fail.setVisibility(View.GONE);
            mPb_loading.setVisibility(View.VISIBLE);
            mTv_percentage.setVisibility(View.VISIBLE);
            mTv_percentage.setText("0%");
            EMChatManager.getInstance().sendMessage(message, new ImageSentCallback(this));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
