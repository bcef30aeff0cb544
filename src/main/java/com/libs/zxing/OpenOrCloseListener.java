/*
 * Toggles the camera torch on each tap and marks the button selected while torchOn is true.
 */
package com.libs.zxing;

import android.view.View;

/**
 * 打开/关闭闪光灯
 */
class OpenOrCloseListener implements View.OnClickListener {

    final CaptureActivity activity;
    /**
     * 闪光灯当前是否打开
     */
    private boolean torchOn;

    OpenOrCloseListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no camera manager the tap is ignored and torchOn is left as it was, so the flag
        // does not flip without a setTorch call.
        if (activity.getCameraManager() == null) {
            return;
        }
        torchOn = !torchOn;
        activity.getCameraManager().setTorch(torchOn);
        activity.openOrCloseView.setSelected(torchOn);
    }
}
