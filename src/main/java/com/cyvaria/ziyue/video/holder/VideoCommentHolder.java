/*
 * Fills one comment row from the item field inherited from BaseHolder. It loads the author's
 * avatar as a circular image with a default placeholder, then sets the name, the comment text and
 * the formatted comment time. The view fields are set by VideoCommentHolder$$ViewBinder.
 */
package com.cyvaria.ziyue.video.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.VideoComment;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

public class VideoCommentHolder extends BaseHolder<VideoComment> {

    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_time)
    TextView mTvTime;


    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_video_comment, null);
    }

    @Override
    protected void bindData(List<VideoComment> list, int position, BaseHolderAdapter<VideoComment> baseHolderAdapter) {
        ImageLoader.displayCircleImage(item.headPic, mIvAvatar, R.mipmap.icon_circle_default);
        mTvName.setText(item.personName);
        mTvContent.setText(item.content);
        // The pattern shows year-month-day, then two spaces, then 24-hour hours and minutes.
        mTvTime.setText(TimeFormatter.formatTimestampWithPattern(item.commentDate, "yyyy-MM-dd  HH:mm"));
    }
}
