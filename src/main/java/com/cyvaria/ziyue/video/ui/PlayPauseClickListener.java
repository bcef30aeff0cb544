/*
 * Sends play-button clicks to the controller, which toggles playback and restarts its auto-hide
 * countdown.
 */
package com.cyvaria.ziyue.video.ui;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener {

    private final VideoMediaController controller;

    private PlayPauseClickListener(VideoMediaController controller) {
        this.controller = controller;
    }

    /**
     * Each call makes a new listener that holds the given controller.
     */
    public static View.OnClickListener create(VideoMediaController controller) {
        return new PlayPauseClickListener(controller);
    }
    @Override
    public void onClick(View view) {
        controller.onPlayClick(view);
    }
}
