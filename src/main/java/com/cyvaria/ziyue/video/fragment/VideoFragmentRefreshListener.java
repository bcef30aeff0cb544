/*
 * Confirm listener for TitledConfirmDialogFragment that calls VideoFragment.allowMobileDataPlay
 * when the user confirms; create returns a new instance bound to the given fragment.
 */
package com.cyvaria.ziyue.video.fragment;

import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;

final class VideoFragmentRefreshListener implements TitledConfirmDialogFragment.OnConfirmListener {
    private final VideoFragment fragment;

    private VideoFragmentRefreshListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    public static TitledConfirmDialogFragment.OnConfirmListener create(VideoFragment fragment) {
        return new VideoFragmentRefreshListener(fragment);
    }

    @Override
    public void onConfirm() {
        fragment.allowMobileDataPlay();
    }
}
