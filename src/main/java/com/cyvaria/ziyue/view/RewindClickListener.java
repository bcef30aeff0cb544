/*
 * Jumps playback 5 seconds back, refreshes the progress display at once and restarts the
 * controller's auto-hide timeout.
 */
package com.cyvaria.ziyue.view;

import android.view.View;

class RewindClickListener implements View.OnClickListener {

    private final MediaController controller;

    RewindClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        long pos = controller.player.getCurrentPosition();
        pos -= 5000; // milliseconds
        controller.player.seekTo(pos);
        controller.setProgress();
        controller.show(MediaController.DEFAULT_TIMEOUT);
    }

}
