/*
 * Turns pinch gestures on a CameraPreviewFrameView into one running zoom ratio and passes it to
 * the owner's listener.
 */
package com.cyvaria.ziyue.view;

import android.view.ScaleGestureDetector;

/**
 * 缩放监听
 */
class CameraScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    private final CameraPreviewFrameView owner;

    //累计的缩放比例
    private float scaleFactor = 1.0F;

    CameraScaleListener(CameraPreviewFrameView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        //计算缩放比/辅助值
        scaleFactor *= detector.getScaleFactor();
        // The ratio is a product across scale events that this class never resets, held between
        // 0.01 and 1.0: 0.5 followed by a 3.0 step gives 1.5, which is clamped to 1.0.
        scaleFactor = Math.max(0.01f, Math.min(scaleFactor, 1.0f));
        // With no listener this returns false, so the detector keeps accumulating movement until
        // an event is handled.
        return owner.listener != null && owner.listener.onScale(scaleFactor);

    }
}
