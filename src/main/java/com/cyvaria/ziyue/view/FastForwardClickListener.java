/*
 * Skips playback 15 seconds forward, refreshes the progress display at once and restarts the
 * controller's auto-hide timeout.
 */
package com.cyvaria.ziyue.view;

import android.view.View;

class FastForwardClickListener implements View.OnClickListener {

    private final MediaController controller;

    FastForwardClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        long pos = controller.player.getCurrentPosition();
        pos += 15000; // milliseconds
        controller.player.seekTo(pos);
        controller.setProgress();
        controller.show(MediaController.DEFAULT_TIMEOUT);
    }

}
