package com.cyvaria.ziyue.video.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * The return value of the fragment's onVideoTouch tells the view whether the event was consumed.
 */
final class VideoCompatibleTouchListener implements View.OnTouchListener {

    private final VideoCompatibleFragment fragment;

    private VideoCompatibleTouchListener(VideoCompatibleFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnTouchListener create(VideoCompatibleFragment fragment) {
        return new VideoCompatibleTouchListener(fragment);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return fragment.onVideoTouch(v, event);
    }
}
