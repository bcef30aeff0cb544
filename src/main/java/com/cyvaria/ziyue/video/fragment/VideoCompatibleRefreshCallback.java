/*
 * Confirm listener for a titled dialog that forwards the confirmation to
 * VideoCompatibleFragment.onMobileDataConfirmed. It acts only when onConfirm is called, and
 * instances come from create.
 */
package com.cyvaria.ziyue.video.fragment;

import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;

final class VideoCompatibleRefreshCallback implements TitledConfirmDialogFragment.OnConfirmListener {

    private final VideoCompatibleFragment fragment;

    private VideoCompatibleRefreshCallback(VideoCompatibleFragment fragment) {
        this.fragment = fragment;
    }

    public static TitledConfirmDialogFragment.OnConfirmListener create(VideoCompatibleFragment fragment) {
        return new VideoCompatibleRefreshCallback(fragment);
    }

    @Override
    public void onConfirm() {
        fragment.onMobileDataConfirmed();
    }
}
