/*
 * Seeks the controller's player to a position fixed when the runnable is created, so a delayed run
 * uses the value from when it was scheduled.
 */
package com.cyvaria.ziyue.view;

class MediaSeekRunnable implements Runnable {

    private final MediaSeekBarListener outer;

    private final long position;

    MediaSeekRunnable(MediaSeekBarListener outer, long position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void run() {
        outer.controller.player.seekTo(position);
    }
}
