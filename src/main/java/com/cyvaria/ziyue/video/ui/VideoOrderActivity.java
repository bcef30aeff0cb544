/*
 * Opens the order-submission page for a Video passed in the Intent; createFragment hands it to a
 * VideoOrderFragment through setVideo.
 */
package com.cyvaria.ziyue.video.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.video.fragment.VideoOrderFragment;

/**
 * 课程 - 提交订单
 *
 */
public class VideoOrderActivity extends LoadPagerActivity {

    private Video video;

    @Override
    protected void initBeforeView() {
        // The video is read before super.initBeforeView(), so it is already set if the base method
        // goes on to call createFragment.
        if (getIntent() != null) {
            video = (Video) getIntent().getSerializableExtra("video");
        }
        super.initBeforeView();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("提交订单");
    }

    @Override
    public Fragment createFragment() {
        VideoOrderFragment fragment = new VideoOrderFragment();
        fragment.setVideo(video);
        return fragment;
    }

    public static Intent createIntent(Context context, Video video) {
        Intent intent = new Intent(context, VideoOrderActivity.class);
        // The extra is read back with getSerializableExtra and cast, so Video must be
        // Serializable.
        intent.putExtra("video", video);
        return intent;
    }
}
