// Stand-in for Qiniu PLDroidPlayer 1.x (not served by any registry): the player behind PLVideoView and
// PLVideoTextureView. Nothing is fetched or decoded. Preparing a URL (one with a scheme, or a file path)
// succeeds, any other path fails with error -2 (invalid URL). The media's length is unknown (0, as for
// a live stream, which plays until stopped) unless a test gave it with setMediaDuration; then playback
// runs on the SystemClock (uptime) and ends with onCompletion. Listeners are called through a Handler
// on the looper of the thread that made the player, in the real order: onPrepared, then on the first
// start onInfo(MEDIA_INFO_VIDEO_RENDERING_START), then onCompletion at the end.
package com.pili.pldroid.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PLMediaPlayer {

    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    private static final int ERROR_CODE_INVALID_URI = -2;

    public interface OnPreparedListener {
        void onPrepared(PLMediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer mp, int errorCode);
    }

    public interface OnInfoListener {
        boolean onInfo(PLMediaPlayer mp, int what, int extra);
    }

    private enum State { IDLE, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED, ERROR, RELEASED }

    private static final Map<String, Long> durations = new HashMap<>();

    private final Handler handler;
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            onReachedEnd();
        }
    };
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private State state = State.IDLE;
    private String path;
    private long duration;
    private long position;
    private long playingSince;
    private boolean startWhenPrepared;
    private boolean renderingStarted;

    public PLMediaPlayer(Context context) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Test hook: the stand-in player plays path for durationMs and then completes. */
    public static synchronized void setMediaDuration(String path, long durationMs) {
        durations.put(path, durationMs);
    }

    private static synchronized long durationOf(String path) {
        Long d = durations.get(path);
        return d == null ? 0 : d;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public void prepareAsync() {
        state = State.PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                onPrepareDone();
            }
        });
    }

    private void onPrepareDone() {
        if (state != State.PREPARING) {
            return;
        }
        if (!isPlayable(path)) {
            state = State.ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(this, ERROR_CODE_INVALID_URI);
            }
            return;
        }
        duration = durationOf(path);
        if (duration > 0 && position > duration) {
            position = duration;
        }
        state = State.PREPARED;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
        if (startWhenPrepared && state == State.PREPARED) {
            start();
        }
    }

    private static boolean isPlayable(String path) {
        return !TextUtils.isEmpty(path) && (Uri.parse(path).getScheme() != null || path.startsWith("/"));
    }

    public void start() {
        switch (state) {
            case PREPARING:
                startWhenPrepared = true;
                break;
            case COMPLETED:
                position = 0;
                // fall through
            case PREPARED:
            case PAUSED:
                state = State.PLAYING;
                playingSince = SystemClock.uptimeMillis();
                scheduleCompletion();
                if (!renderingStarted) {
                    renderingStarted = true;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (state != State.RELEASED && onInfoListener != null) {
                                onInfoListener.onInfo(PLMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    public void pause() {
        if (state == State.PLAYING) {
            position = getCurrentPosition();
            state = State.PAUSED;
            handler.removeCallbacks(completion);
        } else if (state == State.PREPARING) {
            startWhenPrepared = false;
        }
    }

    /** Before the player is prepared, the position is taken when it is. */
    public void seekTo(long ms) {
        long target = Math.max(0, duration > 0 ? Math.min(ms, duration) : ms);
        if (state == State.PLAYING) {
            position = target;
            playingSince = SystemClock.uptimeMillis();
            scheduleCompletion();
        } else if (state == State.PREPARING || state == State.PREPARED || state == State.PAUSED
                || state == State.COMPLETED) {
            position = target;
            if (state == State.COMPLETED) {
                state = State.PAUSED;
            }
        }
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        state = State.RELEASED;
    }

    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    public long getCurrentPosition() {
        switch (state) {
            case PLAYING:
                long now = position + SystemClock.uptimeMillis() - playingSince;
                return duration > 0 ? Math.min(now, duration) : now;
            case PREPARED:
            case PAUSED:
            case COMPLETED:
                return position;
            default:
                return 0;
        }
    }

    /** The media's length in ms; 0 while unknown (before prepared, or a live stream). */
    public long getDuration() {
        return state == State.PREPARED || state == State.PLAYING || state == State.PAUSED
                || state == State.COMPLETED ? duration : 0;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (duration > 0) {
            handler.postDelayed(completion, Math.max(0, duration - position));
        }
    }

    private void onReachedEnd() {
        if (state != State.PLAYING) {
            return;
        }
        position = duration;
        state = State.COMPLETED;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }
}
