/*
 * Thin adapter from View.OnClickListener to VideoCompatibleFragment, built only through create.
 */
package com.cyvaria.ziyue.video.fragment;

import android.view.View;

/**
 * Routes clicks on the share-to-chat entry to VideoCompatibleFragment.onRetry.
 */
final class VideoCompatibleShareClickListener implements View.OnClickListener {

    private final VideoCompatibleFragment fragment;

    private VideoCompatibleShareClickListener(VideoCompatibleFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(VideoCompatibleFragment fragment) {
        return new VideoCompatibleShareClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // The fragment receives the clicked view itself, not its id, and decides what to do with
        // it.
        fragment.onRetry(v);
    }
}
