/*
 * Plays a video in a layout with the toolbar hidden. The video id and an optional position travel
 * from createIntent through initBeforeView into the fragment's arguments. createFragment builds a
 * VideoFragment on API 14 and above, or a VideoCompatibleFragment below that, and keeps a
 * reference to it. onKeyDown then routes key presses to that fragment first.
 */
package com.cyvaria.ziyue.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.video.fragment.VideoCompatibleFragment;
import com.cyvaria.ziyue.video.fragment.VideoFragment;

/**
 * 视频 activity
 */
public class VideoActivity extends LoadPagerActivity {

    private VideoFragment videoFragment;
    private VideoCompatibleFragment compatibleFragment;
    private String videoId;
    /**
     * -1 means that no position was given; the short createIntent form and the getIntExtra default
     * both use it.
     */
    private int position = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    public static Intent createIntent(Context context, String videoId) {
        return createIntent(context, videoId, -1);
    }

    public static Intent createIntent(Context context, String videoId, int position) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent() != null) {
            videoId = getIntent().getStringExtra("videoId");
            position = getIntent().getIntExtra("position", -1);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public Fragment createFragment() {
        LoadPagerFragment fragment;
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        bundle.putInt("position", position);
        // Each call sets only one of the two fragment fields, and onKeyDown relies on this to
        // choose its branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            videoFragment = new VideoFragment();
            videoFragment.setArguments(bundle);
            fragment = videoFragment;
        } else {
            compatibleFragment = new VideoCompatibleFragment();
            compatibleFragment.setArguments(bundle);
            fragment = compatibleFragment;
        }

        return fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (videoFragment != null) {
            // The event reaches the activity's default handling only when the fragment returns
            // true. If the fragment returns false, && short-circuits and false is returned, so a
            // back press the fragment declines is not passed on.
            return videoFragment.onKeyDown(keyCode, event) && super.onKeyDown(keyCode, event);
        } else if (compatibleFragment != null) {
            return compatibleFragment.handleBackKey(keyCode, event) && super.onKeyDown(keyCode, event);
        } else {
            // Before createFragment has run, both fields are null, and keys get the default
            // handling.
            return super.onKeyDown(keyCode, event);
        }
    }
}
