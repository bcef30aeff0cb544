package com.cyvaria.ziyue.video.fragment;

import android.view.View;

/**
 * Routes clicks on the favorite control to VideoCompatibleFragment.onClick, which handles it by view id.
 */
final class VideoCompatibleFavoriteClickListener implements View.OnClickListener {

    private final VideoCompatibleFragment fragment;

    private VideoCompatibleFavoriteClickListener(VideoCompatibleFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(VideoCompatibleFragment fragment) {
        return new VideoCompatibleFavoriteClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
