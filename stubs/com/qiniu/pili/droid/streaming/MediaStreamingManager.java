// Stand-in for Qiniu PLDroidMediaStreaming 2.x (not served by any registry): the streaming device.
// No camera is opened, nothing is encoded and nothing is sent. It keeps the device's state and reports
// it, on the calling thread, in the order the real one does: resume() opens the preview -> READY;
// startStreaming() with an rtmp:// publish URL -> STREAMING (any other URL -> INVALID_STREAMING_URL);
// pause() and destroy() stop a running stream -> SHUTDOWN. There is no GL surface and no recorded
// audio, so the SurfaceTextureCallback and the StreamingSessionListener are never asked anything.
// The stand-in camera has no zoom. Calls may come from any thread (the app starts streaming off the
// main thread).
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public class MediaStreamingManager {

    private AVCodecType encodingType;
    private CameraStreamingSetting cameraSetting;
    private StreamingProfile profile;
    private StreamingStateChangedListener stateListener;
    private View focusIndicator;
    private boolean prepared;
    private boolean previewing;
    private boolean streaming;
    private boolean destroyed;
    private boolean muted;
    private int zoom;

    public MediaStreamingManager(Context context, AspectFrameLayout previewFrame, GLSurfaceView previewView,
                                 AVCodecType encodingType) {
        this.encodingType = encodingType;
    }

    /** Takes the settings; watermark and profile may be null. */
    public synchronized boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting microphone,
                           WatermarkSetting watermark, StreamingProfile profile) {
        // The microphone and watermark settings are ignored in this stub; the real manager applies
        // them.
        if (destroyed || camera == null) {
            return false;
        }
        cameraSetting = camera;
        if (profile != null) {
            this.profile = profile;
        }
        prepared = true;
        return true;
    }

    public synchronized void setStreamingStateListener(StreamingStateChangedListener l) {
        stateListener = l;
    }

    /** No GL surface exists here, so the callback is never called. */
    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
    }

    /** No audio is recorded and no connection restarts here, so the listener is never asked. */
    public void setStreamingSessionListener(StreamingSessionListener l) {
    }

    public synchronized void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    /** Opens the preview; READY the first time after prepare or pause. */
    public synchronized boolean resume() {
        if (!prepared || destroyed) {
            return false;
        }
        if (!previewing) {
            previewing = true;
            report(StreamingState.READY, null);
        }
        return true;
    }

    public synchronized void pause() {
        stopStream();
        previewing = false;
    }

    public synchronized void destroy() {
        pause();
        destroyed = true;
        stateListener = null;
    }

    public synchronized boolean startStreaming() {
        if (!previewing || destroyed) {
            return false;
        }
        if (streaming) {
            return true;
        }
        if (profile == null || profile.publishUrl == null || !"rtmp".equalsIgnoreCase(profile.publishUrl.getScheme())) {
            report(StreamingState.INVALID_STREAMING_URL, profile == null ? null : profile.publishUrl);
            return false;
        }
        streaming = true;
        report(StreamingState.STREAMING, null);
        return true;
    }

    public synchronized void updateEncodingType(AVCodecType type) {
        encodingType = type;
    }

    /** Turns the preview to the camera facing that way, if the device has one. */
    public synchronized boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID id) {
        if (!previewing || !CameraStreamingSetting.hasCameraFacing(id)) {
            return false;
        }
        cameraSetting.cameraFacingId = id;
        return true;
    }

    public synchronized void mute(boolean mute) {
        muted = mute;
    }

    public synchronized void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
        if (cameraSetting != null) {
            cameraSetting.videoFilter = type;
        }
    }

    public boolean isZoomSupported() {
        return false;
    }

    public int getMaxZoom() {
        return 0;
    }

    public synchronized void setZoomValue(int value) {
        zoom = Math.max(0, Math.min(value, getMaxZoom()));
    }

    /** Focuses at (x, y): the focus indicator is shown centred there. */
    public synchronized void doSingleTapUp(int x, int y) {
        if (!previewing || focusIndicator == null) {
            return;
        }
        focusIndicator.setX(x - focusIndicator.getWidth() / 2f);
        focusIndicator.setY(y - focusIndicator.getHeight() / 2f);
        focusIndicator.setVisibility(View.VISIBLE);
    }

    public synchronized void setFocusAreaIndicator(ViewGroup indicatorLayout, View indicator) {
        focusIndicator = indicator;
    }

    private void stopStream() {
        if (streaming) {
            streaming = false;
            report(StreamingState.SHUTDOWN, null);
        }
    }

    private void report(StreamingState state, Object extra) {
        StreamingStateChangedListener l = stateListener;
        if (l != null) {
            l.onStateChanged(state, extra);
        }
    }
}
