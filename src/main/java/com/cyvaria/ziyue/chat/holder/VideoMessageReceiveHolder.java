/*
 * Shows a received video message, taking the thumbnail, duration and file size from the
 * VideoMessageBody. bindData hands off to updateGroupVisibility, which fills the labels. It then
 * either attaches a download-progress callback for an in-progress message or loads the thumbnail.
 * loadThumb takes the bitmap from BitmapCache when present and makes it clickable. Otherwise it
 * starts an ImageDownloadTask with the view, activity, message and adapter.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.TextFormater;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.image.ImageDownloadTask;
import com.cyvaria.ziyue.chat.utils.BitmapCache;

import java.util.List;

public class VideoMessageReceiveHolder extends BaseChatMessageHolder {
    @Bind(R.id.chatting_click_area)
    FrameLayout mFl_area;
    @Bind(R.id.ll_click_area)
    LinearLayout mLl_click_area;
    @Bind(R.id.ll_video_msg_receiver_status)
    LinearLayout mLl_status;
    @Bind(R.id.chatting_video_data_area)
    LinearLayout mLl_data_area;
    @Bind(R.id.iv_video_msg_receiver_status)
    ImageView mIv_status;
    @Bind(R.id.iv_video_msg_receiver_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_video_msg_receiver_name)
    TextView mTv_name;
    @Bind(R.id.tv_video_msg_receiver_time)
    TextView mTv_time;
    @Bind(R.id.iv_video_msg_receiver_content)
    ImageView mIv_content;
    @Bind(R.id.tv_video_msg_receiver_size)
    TextView mTv_size;
    @Bind(R.id.tv_video_msg_receiver_length)
    TextView mTv_length;

    public VideoMessageReceiveHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        // Inflated with the activity rather than the application context used by the other holders
        // here.
        View view = View.inflate(activity, R.layout.row_received_video, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> itemAry, int position,
                            BaseHolderAdapter<EMMessage> adapter) {
        updateGroupVisibility();
    }

    private void updateGroupVisibility() {
        // The cast throws ClassCastException if the message body is not a video body.
        final VideoMessageBody videoBody = (VideoMessageBody) item.getBody();

        String localThumbPath = videoBody.getLocalThumb();

        if (localThumbPath != null) {

            loadThumb(localThumbPath, mIv_content, videoBody.getThumbnailUrl(), item);
        }

        // Duration and size are written only when positive; otherwise the labels keep whatever
        // text they already held.
        if (videoBody.getLength() > 0) {
            final String TimeToShow = DateUtils.toTimeBySecond(videoBody.getLength());
            mTv_length.setText(TimeToShow);
        }

        mIv_status.setImageResource(R.mipmap.video_download_btn_nor);

        if (videoBody.getVideoFileLength() > 0) {
            final String sizeToShow = TextFormater.getDataSize(videoBody.getVideoFileLength());
            mTv_size.setText(sizeToShow);
        }

        // An in-progress message shows the placeholder and gets a progress callback. Any other
        // status resets to the placeholder and then loads the thumbnail again, so with a cached
        // bitmap the final image is the thumbnail.
        if (item.status == EMMessage.Status.INPROGRESS) {
            //正在下载中，再次进入时显示下载进度
            mIv_content.setImageResource(R.mipmap.default_image);
            showDownloadProgress(item);
        } else {
            //已下载过，显示缩略图
            mIv_content.setImageResource(R.mipmap.default_image);

            if (localThumbPath != null) {
                loadThumb(localThumbPath, mIv_content, videoBody.getThumbnailUrl(), item);
            }

        }

    }

    //加载图片的方法
    private void loadThumb(String locThumbUrl, ImageView imageView, String remote_url, final EMMessage message) {
        //尝试从缓存获取图片
        Bitmap bitmap = BitmapCache.getInstance().getBitmap(locThumbUrl);

        // Only a cache hit makes the image clickable and sets the video click listener here. A
        // miss sets neither and passes the local path, remote URL and view to ImageDownloadTask.
        if (bitmap != null) {
            //成功
            imageView.setImageBitmap(bitmap);
            imageView.setClickable(true);
            //设置view监听
            imageView.setOnClickListener(new VideoMessageRecvClickListener(this, message));
        } else {
            //执行下载任务
            new ImageDownloadTask().execute(locThumbUrl, remote_url, imageView, activity, message, adapter);
        }
    }

    /**
     * 下载消息图片的进度条
     *
     * @param message
     */
    private void showDownloadProgress(EMMessage message) {
        System.err.println("!!! show download image progress");
        // Casting to FileMessageBody exposes setDownloadCallback; the VideoMessageRecvCallback
        // receives this holder and the message.
        final FileMessageBody msgbody = (FileMessageBody) message.getBody();
        msgbody.setDownloadCallback(new VideoMessageRecvCallback(this, message));
    }

    /**
     * The name, time and avatar views reach the base class through these three getters.
     */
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
}
