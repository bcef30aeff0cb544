/*
 * Toggles pause and play on the controller, then restarts the auto-hide timeout so the controls
 * stay visible.
 */
package com.cyvaria.ziyue.view;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {

    private final MediaController controller;

    PlayPauseClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.doPauseResume();
        controller.show(MediaController.DEFAULT_TIMEOUT);
    }
}
