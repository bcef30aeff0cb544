/*
 * Click listener for VideoFragment; create returns it typed as View.OnClickListener, and each
 * instance stays bound to the fragment it was created with.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;

/**
 * Forwards clicks to VideoFragment.shareToChat with the clicked view.
 */
final class VideoFragmentClickHandler implements View.OnClickListener {
    private final VideoFragment fragment;

    private VideoFragmentClickHandler(VideoFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(VideoFragment fragment) {
        return new VideoFragmentClickHandler(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.shareToChat(v);
    }
}
