/*
 * OpenGL surface for a camera preview that turns touches into gestures. Each event goes to a tap
 * detector first and, if that does not consume it, to a pinch-scale detector. CameraTapListener
 * and CameraScaleListener are built with this view, and the GestureCallback set here is stored for
 * them.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class CameraPreviewFrameView extends GLSurfaceView {

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    /**
     * Package-private; null until setListener is called.
     */
    GestureCallback listener;

    /**
     * Both listeners are built during field initialization, before initialize runs in the
     * constructor, so the detectors receive them.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new CameraTapListener(this);
    private ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new CameraScaleListener(this);

    public CameraPreviewFrameView(Context context) {
        super(context);
        initialize(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public void setListener(GestureCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureDetector.onTouchEvent(event))
            return scaleDetector.onTouchEvent(event);
        // Returns false when the tap detector handled the event, and in that case the scale
        // detector does not see it.
        return false;
    }

    private void initialize(Context context) {
        Log.i("CameraPreviewFrameView", "initialize");
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    public interface GestureCallback {
        boolean onScale(float factor);
        boolean onTouch(MotionEvent event);
    }
}
