/*
 * When a voice clip ends, releases the player and nulls it before calling stop(), so stop() skips
 * its own stop and release on the freed player.
 */
package com.cyvaria.ziyue.chat.event;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayer audioPlayer;

    AudioCompletionListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        audioPlayer.mediaPlayer.release();
        audioPlayer.mediaPlayer = null;
        audioPlayer.stop();
    }
}
