// Stand-in for Qiniu PLDroidPlayer 1.x (not served by any registry): what PLVideoView and
// PLVideoTextureView share. Each setVideoPath makes a new PLMediaPlayer (see there: nothing is fetched
// or drawn) and prepares it; start() before it is prepared starts it once prepared.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;

abstract class VideoViewStandIn extends FrameLayout implements IMediaController.MediaPlayerControl {

    private PLMediaPlayer player;
    private AVOptions options;
    private int displayAspectRatio;
    private PLMediaPlayer.OnPreparedListener onPreparedListener;
    private PLMediaPlayer.OnCompletionListener onCompletionListener;
    private PLMediaPlayer.OnErrorListener onErrorListener;
    private PLMediaPlayer.OnInfoListener onInfoListener;

    VideoViewStandIn(Context context) {
        super(context);
    }

    VideoViewStandIn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The options are only stored and never reach the player, so settings in them change nothing
     * here; PLDroidPlayer passes them to the player it opens.
     */
    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    /**
     * The ratio is only stored and nothing is sized by it, unlike PLDroidPlayer's view, which fits
     * the video picture to the chosen ratio.
     */
    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public void setMediaController(IMediaController controller) {
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
        }
    }

    public void setVideoPath(String path) {
        stopPlayback();
        player = new PLMediaPlayer(getContext());
        player.setOnPreparedListener(onPreparedListener);
        player.setOnCompletionListener(onCompletionListener);
        player.setOnErrorListener(onErrorListener);
        player.setOnInfoListener(onInfoListener);
        player.setDataSource(path);
        player.prepareAsync();
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
        if (player != null) {
            player.setOnPreparedListener(l);
        }
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
        if (player != null) {
            player.setOnCompletionListener(l);
        }
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
        if (player != null) {
            player.setOnErrorListener(l);
        }
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
        if (player != null) {
            player.setOnInfoListener(l);
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
            player = null;
        }
    }

    @Override
    public void seekTo(long ms) {
        if (player != null) {
            player.seekTo(ms);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    /** Nothing is downloaded: all of a media of known length counts as buffered. */
    @Override
    public int getBufferPercentage() {
        return getDuration() > 0 ? 100 : 0;
    }
}
