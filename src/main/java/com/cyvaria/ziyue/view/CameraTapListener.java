/*
 * Forwards single taps on a CameraPreviewFrameView to the owner's listener, if one is set.
 */
package com.cyvaria.ziyue.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 相机轻击监听
 */
class CameraTapListener extends GestureDetector.SimpleOnGestureListener {

    private final CameraPreviewFrameView owner;

    CameraTapListener(CameraPreviewFrameView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // 将点击事件通知监听器
        if (owner.listener != null) {
            owner.listener.onTouch(e);
        }

        // Returning false leaves the tap unconsumed, so the gesture detector does not count it as
        // handled.
        return false;
    }
}
