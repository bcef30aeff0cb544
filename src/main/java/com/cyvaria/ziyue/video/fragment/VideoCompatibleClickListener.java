/*
 * Click listener that passes the clicked view straight to VideoCompatibleFragment.onStopClick. The
 * constructor is private, so it is built only through create.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;

final class VideoCompatibleClickListener implements View.OnClickListener {

    private final VideoCompatibleFragment fragment;

    private VideoCompatibleClickListener(VideoCompatibleFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(VideoCompatibleFragment fragment) {
        return new VideoCompatibleClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onStopClick(v);
    }
}
