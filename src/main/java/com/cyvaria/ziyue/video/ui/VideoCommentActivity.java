/*
 * Shows the comment list for one video. The videoId extra is read before the view is built and
 * handed to a VideoCategoryListFragment through setType rather than through arguments.
 */
package com.cyvaria.ziyue.video.ui;

import android.support.v4.app.Fragment;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.video.fragment.VideoCategoryListFragment;

/**
 * 视频课程评论页面
 *
 */
public class VideoCommentActivity extends LoadPagerActivity {

    private String videoId;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // Without an Intent, videoId stays null and reaches setType as null.
        if (getIntent() != null) {
            videoId = getIntent().getStringExtra("videoId");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitleBar("评论列表");
    }

    @Override
    public Fragment createFragment() {
        VideoCategoryListFragment fragment = new VideoCategoryListFragment();
        fragment.setType(videoId);
        return fragment;
    }
}
