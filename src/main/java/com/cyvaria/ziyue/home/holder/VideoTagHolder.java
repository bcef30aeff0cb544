/*
 * Renders one Video as a list row whose title may start with a coloured type label. The
 * constructor fixes a VideoTagType for the holder's whole lifetime. createView inflates the row
 * layout that fills the bound fields. bindData writes the current item's cover, learner count,
 * title, lesson count, bean price and lecturer into them, adding the label only when the type is
 * ALL.
 */
package com.cyvaria.ziyue.home.holder;

import android.text.SpannableString;
import android.text.Spanned;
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
import com.cyvaria.ziyue.model.VideoTagType;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.ColorSpan;

import java.util.List;

public class VideoTagHolder extends BaseHolder<Video> {

    @Bind(R.id.tv_enroll_count)
    TextView mTvEnrollCount;

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_total_class)
    TextView mTvTotalClass;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    /**
     * Set once in the constructor; a null value, like any value other than ALL, leaves titles
     * without the label.
     */
    private VideoTagType tagType;

    public VideoTagHolder(VideoTagType tagType) {
        this.tagType = tagType;
    }

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_video_tag, null);
    }

    @Override
    protected void bindData(List<Video> list, int position, BaseHolderAdapter<Video> adapter) {
        ImageLoader.displayImage(item.videoOneCover, mIvPicture, R.mipmap.default_image);
        mTvEnrollCount.setText(item.entriesNum + "人正在学习");


        // 添加标签
        if (tagType != null && tagType == VideoTagType.ALL && !TextUtils.isEmpty(item.videoType)) {
            // The label needs a non-empty videoType. For example, "Java" and title "Basics" give
            // "Java Basics", with ColorSpan over indexes 0 to 4 and the space and title
            // uncoloured. INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span.
            SpannableString text = new SpannableString(item.videoType + " " + item.title);
            text.setSpan(new ColorSpan(AppUtils.getColor(R.color.blue), AppUtils.dp2px(2),
                    item.videoType.length()), 0, item.videoType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvTitle.setText(text);
        } else {
            mTvTitle.setText(item.title);
        }

        mTvTotalClass.setText("共" + item.classHour + "节");
        // Appending an empty string turns needZiyueBean into text for setText.
        mTvPrice.setText(item.needZiyueBean + "");
        mTvTeacherName.setText(item.lecturerName);
        // GONE hides the lecturer view when no name is given, so the empty view takes no space in
        // the row.
        mTvTeacherName.setVisibility(TextUtils.isEmpty(item.lecturerName) ? View.GONE : View.VISIBLE);
    }
}
