/*
 * Links seek bar drags to a MediaController: progress runs from 0 to 1000 across the duration, the
 * periodic refresh pauses during a drag, and with instant seeking playback follows the thumb while
 * muted.
 */
package com.cyvaria.ziyue.view;

import android.media.AudioManager;
import android.widget.SeekBar;

class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MediaController controller;

    MediaSeekBarListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        controller.dragging = true;
        // A one-hour timeout keeps the controller visible for the whole drag.
        controller.show(3600000);

        // Stops the progress refresh so it cannot move the thumb under the user's finger.
        controller.handler.removeMessages(2);
        if (controller.instantSeeking) {
            controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        if (!fromuser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }

        // Progress is in thousandths of the duration: a duration of 200000 ms at progress 250
        // gives 50000 ms.
        long newposition = (controller.duration * progress) / 1000L;
        String time = MediaController.formatTime(newposition);
        if (controller.instantSeeking) {
            // Each change cancels the pending seek, so a seek only happens once the thumb rests in
            // one place for 200 ms.
            controller.handler.removeCallbacks(controller.seekRunnable);
            controller.seekRunnable = new MediaSeekRunnable(this, newposition);
            controller.handler.postDelayed(controller.seekRunnable, 200);
        }
        if (controller.currentTimeView != null) {
            controller.currentTimeView.setText(time);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (!controller.instantSeeking) {
            // Without instant seeking, this is the only seek, made when the thumb is released.
            controller.player.seekTo((controller.duration * bar.getProgress()) / 1000L);
        }
        controller.show(MediaController.DEFAULT_TIMEOUT);
        controller.handler.removeMessages(2);
        // Unmutes in every case, including drags that never muted the stream.
        controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        controller.dragging = false;
        // Dragging is cleared first so that message 2, arriving a second later, reschedules itself
        // again.
        controller.handler.sendEmptyMessageDelayed(2, 1000);
    }
}
