/*
 * Renders an outgoing video chat message in a list row and keeps its send state in view.
 * createView inflates the row and binds its views; bindData then shows the thumbnail, duration and
 * file size, and switches the progress and fail indicators by the message's status. While a
 * message is in progress, a repeating timer is started once per message id and a download callback
 * is attached to the file body. A message in any status other than success, fail or in progress is
 * sent from here.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.TextFormater;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.image.ImageDownloadTask;
import com.cyvaria.ziyue.chat.holder.BaseChatMessageHolder;
import com.cyvaria.ziyue.chat.utils.BitmapCache;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class VideoMessageSentHolder extends BaseChatMessageHolder {

    @Bind(R.id.tv_video_msg_sent_time)
    TextView mTv_time;
    @Bind(R.id.iv_video_msg_sent_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.iv_video_msg_sent_content)
    ImageView mIv_content;
    @Bind(R.id.tv_video_msg_sent_size)
    TextView mTv_size;
    @Bind(R.id.tv_video_msg_sent_length)
    TextView mTv_length;
    @Bind(R.id.chatting_video_data_area)
    LinearLayout mLl_data_area;
    @Bind(R.id.iv_video_msg_sent_status)
    ImageView mIv_status;
    @Bind(R.id.ll_video_msg_sent_status)
    LinearLayout mLl_status;
    @Bind(R.id.chatting_click_area)
    FrameLayout mFl_area;
    @Bind(R.id.ll_click_area)
    LinearLayout mLl_click_area;
    @Bind(R.id.pb_video_msg_sent_loading)
    ProgressBar mPb_loading;
    @Bind(R.id.tv_video_msg_sent_percentage)
    TextView mTv_percentage;
    @Bind(R.id.ll_video_msg_sent_loading)
    LinearLayout mLl_loading;
    @Bind(R.id.iv_video_msg_sent_fail)
    ImageView mIv_fail;


    /**
     * Timers already started, keyed by message id, so rebinding the same in-progress message does
     * not start a second one; Hashtable's methods are synchronized.
     */
    private Map<String, Timer> timers = new Hashtable<>();

    public VideoMessageSentHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        // Inflated without a parent; ButterKnife then fills the @Bind fields, which must happen
        // before bindData reads them.
        View view = View.inflate(activity, R.layout.row_sent_video, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> dataList, int position, BaseHolderAdapter<EMMessage> adapter) {
        // The list, position and adapter arguments are not used here; the inherited message field
        // supplies the data.
        updateGroupVisibility();
    }

    private void updateGroupVisibility() {

        VideoMessageBody videoBody = (VideoMessageBody) message.getBody();
        String localThumb = videoBody.getLocalThumb();
        // Without a local thumbnail path the content image is left unchanged.
        if (localThumb != null) {
            loadThumbnail(localThumb, mIv_content, videoBody.getThumbnailUrl(), message);
        }

        // The length is passed to DateUtils.toTimeBySecond as seconds; a zero length leaves the
        // previous duration text in place.
        if (videoBody.getLength() > 0) {
            String time = DateUtils.toTimeBySecond(videoBody.getLength());
            mTv_length.setText(time);
        }
        mIv_status.setImageResource(R.mipmap.video_download_btn_nor);
        // Size is read from the local file on disk and formatted by TextFormater; a missing path
        // or file leaves the size text unchanged.
        if (videoBody.getLocalUrl() != null && new File(videoBody.getLocalUrl()).exists()) {
            String size = TextFormater.getDataSize(new File(videoBody.getLocalUrl()).length());
            mTv_size.setText(size);
        }


        // Both branches first reset the status icon to the default image; in any status other than
        // in progress the thumbnail is then drawn over it, while an in-progress message shows the
        // progress views instead.
        if (message.status == EMMessage.Status.INPROGRESS) {
            mIv_status.setImageResource(R.mipmap.default_image);
            showDownloadProgress(message);
        } else {
            mIv_status.setImageResource(R.mipmap.default_image);
            if (localThumb != null)
                loadThumbnail(localThumb, mIv_status, videoBody.getThumbnailUrl(), message);
        }

        switch (message.status) {
            case SUCCESS:
                mPb_loading.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.GONE);
                mTv_percentage.setVisibility(View.GONE);
                break;
            case FAIL:
                mPb_loading.setVisibility(View.GONE);
                mTv_percentage.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                // Checked so that rebinding during a send does not start a second timer for the
                // same message; the task runs at once and then every 500 ms.
                if (!timers.containsKey(message.getMsgId())) {
                    // set a timer
                    final Timer timer = new Timer();
                    timers.put(message.getMsgId(), timer);
                    timer.schedule(new ProgressTimerTask(this, timer), 0, 500);
                }
                break;
            default:
                // Any status other than the three above triggers a send from this holder.
                resendMessage(message);
        }
    }

    /**
     * load image into image view
     *
     * @param thumbernailPath 缩略图本地地址
     * @param iv              ImageHolder
     * @param thumbnailUrl    缩略图网络地址
     * @param message         EMMessage
     */
    private void loadThumbnail(String thumbernailPath, ImageView iv, String thumbnailUrl, final EMMessage message) {
        // A cached bitmap is shown at once and made clickable with a VideoClickListener; on a miss
        // an ImageDownloadTask is started with the local path, remote url, target view, activity,
        // message and adapter.
        Bitmap d = BitmapCache.getInstance().getBitmap(thumbernailPath);
        if (d != null) {
            iv.setImageBitmap(d);
            iv.setClickable(true);
            iv.setOnClickListener(new VideoClickListener(this, message));
        } else {
            new ImageDownloadTask().execute(
                    thumbernailPath, thumbnailUrl, iv, activity, message, adapter);
        }
    }

    /**
     * 显示视频文件下载进度
     *
     * @param message
     */
    private void showDownloadProgress(EMMessage message) {
        System.err.println("!!! show download image progress");
        FileMessageBody fileMessageBody = (FileMessageBody) message.getBody();
        // The null checks cover a holder whose fields have been cleared by unbind.
        if (mPb_loading != null) {
            mPb_loading.setVisibility(View.VISIBLE);
        }
        if (mTv_percentage != null) {
            mTv_percentage.setVisibility(View.VISIBLE);
        }
        // The file body reports its transfer to this callback, which is given this holder and the
        // message.
        fileMessageBody.setDownloadCallback(new MessageSendCallback(this, message));
    }

    private void resendMessage(EMMessage message) {
        // Resets the row to a 0% in-progress look before handing the message to the chat manager
        // with an UploadCallback; any exception is only printed, so the row keeps that look.
        try {
            mIv_fail.setVisibility(View.GONE);
            mPb_loading.setVisibility(View.VISIBLE);
            mTv_percentage.setVisibility(View.VISIBLE);
            mTv_percentage.setText("0%");
            EMChatManager.getInstance().sendMessage(message, new UploadCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected TextView getNameView() {
        // Sent rows have no name label, so there is no name view to fill.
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
}
