/*
 * Delayed task that seeks the controller's player to a fixed position, reaching the player through
 * the listener that created it.
 */
package com.cyvaria.ziyue.video.ui;

class SeekRunnable implements Runnable {
    final long position;
    final ProgressSeekListener listener;

    SeekRunnable(ProgressSeekListener listener, long position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        listener.controller.player.seekTo(position);
    }
}
