/*
 * Shows one video's details: title with its type label, price, learner count, lecturer photo and
 * name, and an HTML description in a WebView. The Video arrives as a serializable argument under
 * the key VIDEO in initBeforeView, and loadData fills every view from it, so loadData needs video
 * to be set. Tapping the lecturer row reaches openLecturer through VideoDetailClickListener and
 * opens LecturerActivity for the video's lecturer. No presenter is created; all content comes from
 * the passed Video.
 */
package com.cyvaria.ziyue.video.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.video.ui.LecturerActivity;
import com.cyvaria.ziyue.view.ColorSpan;

public class VideoDetailFragment extends BaseFragment {

    @Bind(R.id.wb_detail)
    WebView mWbDetail;

    @Bind(R.id.tv_tag)
    TextView mTvTag;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_price)
    TextView mTvPrice;

    @Bind(R.id.tv_enroll_count)
    TextView mTvEnrollCount;

    @Bind(R.id.iv_teacher_head_pic)
    ImageView mIvTeacherHeadPic;

    @Bind(R.id.tv_teacher_name)
    TextView mTvTeacherName;

    @Bind(R.id.rl_lecture)
    RelativeLayout mRlLecture;

    /**
     * Video read from the arguments; stays null if no arguments were given, and loadData and
     * openLecturer both need it non-null.
     */
    private Video video;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_detail;
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.video = (Video) bundle.getSerializable("VIDEO");
        }
    }

    @Override
    protected void loadData() {

        // 视频名称
        if (!TextUtils.isEmpty(video.videoType)) {
            // Puts the type before the title with one space, so type "A" and title "B" give "A B".
            SpannableString sp = new SpannableString(video.videoType +
                    " " + video.title);
            // ColorSpan receives the blue color, a 2dp size and the type length, and covers
            // indices 0 up to the type's length, so only the type characters are styled, not the
            // space or the title.
            sp.setSpan(new ColorSpan(AppUtils.getColor(R.color.blue), AppUtils.dp2px(2),
                            video.videoType.length()),
                    0, video.videoType.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvName.setText(sp);
        } else {
            // With a null or empty type, only the title is shown and no span is applied.
            mTvName.setText(video.title);
        }

        // Price is the raw needZiyueBean number followed by the currency suffix.
        mTvPrice.setText(video.needZiyueBean + "子曰币");

        // Shows the entriesNum count followed by its suffix text.
        mTvEnrollCount.setText(video.entriesNum + "人正在学习");

        // Uses the circular default icon while the lecturer photo loads, or if it cannot be
        // loaded.
        ImageLoader.displayImage(video.lecturerHead, mIvTeacherHeadPic, R.mipmap.icon_circle_default);

        mTvTeacherName.setText("名师：" + video.lecturerName);

        // Renders description as UTF-8 HTML text with a null base URL and no history URL.
        mWbDetail.loadDataWithBaseURL(null, video.description, "text/html", "utf-8", null);
        WebSettings w = mWbDetail.getSettings();
        w.setJavaScriptEnabled(true);

        // The client consumes every link navigation, so the description page stays in place when
        // links are tapped.
        mWbDetail.setWebViewClient(new VideoDetailWebViewClient(this));

        // The listener calls openLecturer with the clicked view.
        mRlLecture.setOnClickListener(VideoDetailClickListener.create(this));
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * Runs from the lecturer row's click listener; it opens the lecturer screen for the current video.
     */
    void openLecturer(View v) {
        startActivity(LecturerActivity.createIntent(activity, video.lecturerId));
    }
}
