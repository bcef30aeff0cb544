/*
 * Click listener that passes the clicked view to VideoFragment.onZoomClick; each create call
 * returns a new instance bound to the given fragment.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;

final class VideoFragmentOnClickListener implements View.OnClickListener {
    private final VideoFragment fragment;

    private VideoFragmentOnClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(VideoFragment fragment) {
        return new VideoFragmentOnClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onZoomClick(v);
    }
}
