/*
 * Timer messages for MediaController: what 1 hides the controller, and what 2 refreshes the
 * progress and repeats itself while the controller is visible.
 */
package com.cyvaria.ziyue.view;

import android.os.Handler;
import android.os.Message;

class MediaControllerHandler extends Handler {

    private final MediaController controller;

    MediaControllerHandler(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        long pos;
        switch (msg.what) {
            case 1:
                controller.hide();
                break;
            case 2:
                pos = controller.setProgress();
                // The loop stops while the user is dragging or the controller is hidden, and the
                // seek bar listener restarts it.
                if (!controller.dragging && controller.showing) {
                    msg = obtainMessage(2);
                    // Each next tick lands on a whole second of playback: a position of 2300 ms
                    // gives a 700 ms delay.
                    sendMessageDelayed(msg, 1000 - (pos % 1000));
                    controller.updatePausePlay();
                }
                break;
        }
    }
}
