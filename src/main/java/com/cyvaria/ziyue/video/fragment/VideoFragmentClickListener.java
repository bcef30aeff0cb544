/*
 * Click listener that passes the clicked view to VideoFragment.onVoiceStopClick; each create call
 * returns a new instance bound to the given fragment.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;

final class VideoFragmentClickListener implements View.OnClickListener {
    private final VideoFragment fragment;

    private VideoFragmentClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(VideoFragment fragment) {
        return new VideoFragmentClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onVoiceStopClick(v);
    }
}
