/*
 * Drives seeking from the seek bar. While the thumb is held, it keeps the controller shown, stops
 * the progress refresh and mutes music audio. Moves made by the user schedule a delayed seek;
 * release restores the default timeout, unmutes and restarts the refresh after one second.
 */
package com.cyvaria.ziyue.video.ui;

import android.media.AudioManager;
import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener{
    final VideoMediaController controller;

    ProgressSeekListener(VideoMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // Set first so the progress refresh stops overwriting the bar during the drag.
        controller.dragging = true;
        // 3600000 ms is one hour, which keeps the controller shown for the whole drag.
        controller.show(3600000);
        controller.handler.removeMessages(2);
        controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC,true);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        if (!fromuser) {
            return;
        }

        // The bar's max is 1000, so progress 250 on a 600000 ms video gives 150000 ms.
        long newposition = controller.duration * progress / 1000L;
        // Cancelling the pending seek means only a position held for 200 ms reaches the player.
        controller. handler.removeCallbacks( controller.seekRunnable);
        controller. seekRunnable = new SeekRunnable(this, newposition);
        controller. handler.postDelayed(controller.seekRunnable, 200);

        String time = VideoMediaController.formatTime(newposition > controller.duration ? controller.duration : newposition);
        if (controller.currentTimeView != null)
            controller.currentTimeView.setText(time);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {

        controller.show(VideoMediaController.defaultTimeout);
        controller.handler.removeMessages(2);
        controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC,false);
        // Cleared before the refresh is queued, so the handler's message 2 updates the bar and
        // re-posts again.
        controller.dragging = false;
        controller. handler.sendEmptyMessageDelayed(2, 1000);
    }
}
