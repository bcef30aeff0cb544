/*
 * Runs the controller's timed work on its thread: message 1 hides the controller, and message 2
 * refreshes progress, then queues itself again while the controller is shown and not being
 * dragged.
 */
package com.cyvaria.ziyue.video.ui;

import android.os.Handler;
import android.os.Message;

class ControllerHandler extends Handler {

    final VideoMediaController controller;

    ControllerHandler(VideoMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        long pos;
        switch (msg.what) {
            // hide the controller
            case 1:
                controller.hide();
                break;
            // refresh the progress once a second while shown
            case 2:
                pos = controller.updateProgress();
                if (!controller.dragging && controller.showing) {
                    msg = obtainMessage(2);
                    // The delay lands the next refresh on the next whole second of playback. For
                    // example, at pos 2300 ms the delay is 1000 - 300 = 700 ms. While dragging,
                    // updateProgress returns 0, but then no refresh is queued at all.
                    sendMessageDelayed(msg, 1000 - (pos % 1000));
                    controller.updatePlayButton();
                }
                break;
        }
    }
}
