/*
 * Adapter from View.OnClickListener to VideoDetailFragment. The clicked view is passed on
 * unchanged, and a listener comes only from create because the constructor is private.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;

/**
 * Routes clicks on the lecturer row to VideoDetailFragment.openLecturer.
 */
final class VideoDetailClickListener implements View.OnClickListener{

    private final VideoDetailFragment fragment;

    private VideoDetailClickListener(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(VideoDetailFragment fragment) {
        return new VideoDetailClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.openLecturer(v);
    }
}
