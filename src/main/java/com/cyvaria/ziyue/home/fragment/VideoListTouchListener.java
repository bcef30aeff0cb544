/*
 * Forwards touch events to VideoTagListFragment.onVideoListTouch and returns its boolean, which
 * tells Android whether the touch was consumed.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.MotionEvent;
import android.view.View;

final class VideoListTouchListener implements View.OnTouchListener {
    private final VideoTagListFragment fragment;

    private VideoListTouchListener(VideoTagListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnTouchListener create(VideoTagListFragment fragment) {
        return new VideoListTouchListener(fragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return fragment.onVideoListTouch(view, event);
    }
}
