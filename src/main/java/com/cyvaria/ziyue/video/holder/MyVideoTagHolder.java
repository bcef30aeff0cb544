/*
 * Shows one Video as a list row. createView inflates the row layout, and bindData fills the views
 * from the item field inherited from BaseHolder. The @Bind fields are set by
 * MyVideoTagHolder$$ViewBinder. The constructor flag decides whether the title gets a blue-styled
 * video-type prefix.
 */
package com.cyvaria.ziyue.video.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.ColorSpan;

import java.util.List;

public class MyVideoTagHolder extends BaseHolder<Video> {

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_tag)
    TextView mTvTag;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_total_class)
    TextView mTvTotalClass;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_teacher_name)
    TextView mTvName;
    private boolean showTypePrefix;

    public MyVideoTagHolder(boolean showTypePrefix) {
        this.showTypePrefix = showTypePrefix;
    }

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_my_video_tag, null);
    }

    @Override
    protected void bindData(List<Video> list, int position, BaseHolderAdapter<Video> baseHolderAdapter) {
        ImageLoader.displayImage(item.videoOneCover, mIvPicture, R.mipmap.default_image);
        // The prefix is built only when it was requested and the type is non-empty; otherwise the
        // plain title is shown, so no leading space appears.
        if (showTypePrefix && !TextUtils.isEmpty(item.videoType)) {
            SpannableString spannableString = new SpannableString(item.videoType + " " + item.title);
            // For example, type "直播" and title "X" give "直播 X". The span then covers indices 0 to
            // 2, which leaves the space and the title unstyled.
            ColorSpan colorSpan = new ColorSpan(AppUtils.getColor(R.color.blue), AppUtils.dp2px(2), item.videoType.length());
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the range is styled,
            // but text appended at its end is not.
            spannableString.setSpan(colorSpan, 0, item.videoType.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvTitle.setText(spannableString);
        } else {
            mTvTitle.setText(item.title);
        }
        mTvTotalClass.setText("共" + item.classHour + "节");
        // Appending the empty string turns the bean count into text; passing an int straight to
        // setText would be read as a resource id.
        mTvPrice.setText(item.needZiyueBean + "");
        mTvName.setText(item.lecturerName + "老师");
    }
}
