/*
 * Media controller for the player library that drives a seek bar, play button and two time labels
 * passed in by the caller, rather than a view of its own. show refreshes the play icon, starts a
 * progress refresh through ControllerHandler that repeats itself, and schedules an auto-hide; hide
 * stops the refresh. The seek bar uses a 0–1000 scale, with buffering drawn on the same scale as
 * secondary progress. ProgressSeekListener and SeekRunnable read and write package-private state
 * here, and an optional ControllerListener hears about show, hide and play-state changes.
 */
package com.cyvaria.ziyue.video.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;
import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

public class VideoMediaController implements IMediaController {
    /**
     * Set through setMediaPlayer. Most methods check it for null, but seekTo requires it to be set
     * already.
     */
    IMediaController.MediaPlayerControl player;

    private ImageButton playButton;
    private SeekBar.OnSeekBarChangeListener seekListener;
    TextView currentTimeView;
    private View anchorView;
    AudioManager audioManager;
    private SeekBar seekBar;

    /**
     * Last duration read from the player, in ms. ProgressSeekListener uses it to turn bar progress
     * into a position.
     */
    long duration;
    /**
     * True from show until hide; the handler only queues another refresh while it holds.
     */
    boolean showing;
    /**
     * True while the user holds the seek-bar thumb. Progress updates return 0 and leave the bar
     * and labels alone meanwhile.
     */
    boolean dragging;

    /**
     * Auto-hide delay in ms, used by show(), play clicks and the end of a drag.
     */
    public static int defaultTimeout = 3000;
    /**
     * Delayed seek posted by ProgressSeekListener, kept so the next drag step can cancel it.
     */
    Runnable seekRunnable;

    /**
     * Toggles playback, then shows the controller again with the default timeout so the auto-hide
     * countdown restarts from the click.
     */
    void onPlayClick(View view) {
        togglePlayPause();
        show(defaultTimeout);
    }

    private TextView endTimeView;

    public VideoMediaController(SeekBar seekBar, ImageButton playButton, TextView endTime, TextView currentTime) {
        this.playButton = playButton;
        this.currentTimeView = currentTime;
        this.endTimeView = endTime;
        this.seekBar = seekBar;

        this.playButton.setOnClickListener(PlayPauseClickListener.create(this));

        seekListener = new ProgressSeekListener(this);

        this.seekBar.setOnSeekBarChangeListener(seekListener);
        this.seekBar.setThumbOffset(1);
        // A max of 1000 gives per-mille steps; updateProgress and ProgressSeekListener both
        // convert with this scale.
        this.seekBar.setMax(1000);

        audioManager = (AudioManager) AppUtils.getAppContext().getSystemService(Context.AUDIO_SERVICE);
    }


    /**
     * Reads the player's position, draws it and returns it in ms. It returns 0 with no player or
     * during a drag, and the handler uses the returned value to time the next refresh.
     */
    final long updateProgress() {
        long progress = 0;
        if (player == null || dragging) {
            return progress;
        }
        progress = player.getCurrentPosition();
        long duration = player.getDuration();

        // A duration of zero or less leaves the bar where it was, but buffering, the stored
        // duration and the labels still update.
        if (duration > 0) {
            // use long to avoid overflow
            long pos = 1000L * progress / duration;
            // Example: 90000 ms of 360000 ms gives 250, a quarter of the bar.
            seekBar.setProgress((int) pos);
        }
        int percent = player.getBufferPercentage();
        // A buffer percent of 0–100 times 10 fits the 1000 scale, so 40% fills to 400.
        seekBar.setSecondaryProgress(percent * 10);

        this.duration = duration;
        if (endTimeView != null)
            endTimeView.setText(formatTime(this.duration));

        if (currentTimeView != null)
            currentTimeView.setText(formatTime(progress));

        return progress;
    }

    /**
     * Same display update as updateProgress, but for a position the caller gives instead of the
     * player's. The bar and labels show that value, and the player itself is not moved.
     */
    public long updateProgressAt(long progress) {
        long retProgress = 0;
        if (player == null || dragging) {
            return retProgress;
        }
        retProgress = progress;
        long duration = player.getDuration();
        if (duration > 0) {
            // use long to avoid overflow
            long pos = 1000L * retProgress / duration;
            seekBar.setProgress((int) pos);
        }
        int percent = player.getBufferPercentage();
        seekBar.setSecondaryProgress(percent * 10);

        this.duration = duration;
        if (endTimeView != null)
            endTimeView.setText(formatTime(this.duration));

        if (currentTimeView != null)
            currentTimeView.setText(formatTime(retProgress));

        return retProgress;
    }

    public static String formatTime(long ms) {
        // Fractions of a second are dropped: 3723999 ms gives 3723 s, shown as 01:02:03.
        int totalSeconds = (int) (ms / 1000);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Negative input gives negative remainders, so minutes and seconds are clamped to 0. Hours
        // stay at 0 or below, which selects the short form; -5000 ms therefore shows 00:00.
        if (minutes < 0) {
            minutes = 0;
        }

        if (seconds < 0) {
            seconds = 0;
        }

        // The hour field appears only from one full hour up; below that the format is mm:ss, with
        // minutes up to 59.
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString()
                : String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    private ControllerListener controllerListener;

    /**
     * Tells the listener the play state on every call, reporting not-playing when there is no
     * player. It then shows the stop icon while playing and the play icon otherwise.
     */
    final void updatePlayButton() {
        if (controllerListener != null)
            controllerListener.onPlayingChanged(isPlaying());
        if (player != null) {
            if (player.isPlaying()) {
                playButton.setImageResource(R.mipmap.video_stop);
            } else {
                playButton.setImageResource(R.mipmap.video_play);
            }
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void togglePlayPause() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            // Updates the icon and listener at once rather than waiting for the next handler
            // refresh.
            updatePlayButton();
        }
    }

    public void setControllerListener(ControllerListener listener) {
        this.controllerListener = listener;
    }

    /**
     * Redraws the bar and labels right after the seek is requested.
     */
    public void seekTo(long msec) {
        player.seekTo(msec);
        updateProgress();
    }

    @Override
    public void setAnchorView(View view) {
        anchorView = view;
    }

    @Override
    public void setMediaPlayer(IMediaController.MediaPlayerControl player) {
        this.player = player;
        // Brings the icon and listener in line with the new player's state.
        updatePlayButton();
    }

    @Override
    public void show() {
        show(defaultTimeout);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new ControllerHandler(this);

    @Override
    public void show(int timeout) {
        // The listener hears onShow only when the controller goes from hidden to shown; repeated
        // calls just refresh.
        if (!showing) {
            showing = true;
            if (controllerListener != null)
                controllerListener.onShow();
        }

        updatePlayButton();

        // message 2 refreshes the progress, message 1 hides the controller
        handler.sendEmptyMessage(2);

        // A timeout of 0 keeps the controller shown with no auto-hide. Otherwise any queued hide
        // is replaced, so only the newest deadline counts.
        if (timeout != 0) {
            handler.removeMessages(1);
            handler.sendMessageDelayed(handler.obtainMessage(1), timeout);
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (playButton != null) {
            playButton.setEnabled(enabled);
        }
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
    }

    @Override
    public void hide() {
        // A second hide does nothing, so onHide fires once for each shown period.
        if (!showing) return;

        try {
            if (controllerListener != null)
                controllerListener.onHide();
            handler.removeMessages(2);
        } catch (IllegalArgumentException ex) {
            Log.d("MediaController", "MediaController already removed");
        }
        // Also reached after an IllegalArgumentException from the listener, so the controller is
        // still marked hidden in that case.
        showing = false;
    }

    /**
     * Optional observer of visibility and play state. onPlayingChanged can repeat the same value,
     * because updatePlayButton runs on every progress refresh.
     */
    public interface ControllerListener {
        void onShow();

        void onHide();

        void onPlayingChanged(boolean playing);
    }

}
