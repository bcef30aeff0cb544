/*
 * Touch listener that delegates to VideoFragment.onTouch and returns its result, so the fragment
 * decides whether each event is consumed and whether the rest of the gesture reaches it.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.MotionEvent;
import android.view.View;

final class VideoFragmentTouchListener implements View.OnTouchListener {
    private final VideoFragment fragment;

    private VideoFragmentTouchListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnTouchListener create(VideoFragment fragment) {
        return new VideoFragmentTouchListener(fragment);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return fragment.onTouch(v, event);
    }
}
