/*
 * Dialog button that restarts capture: it closes the dialog, creates the camera if needed,
 * reattaches the preview surface, starts the preview and then starts recording.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.DialogInterface;

import com.easemob.util.EMLog;

import java.io.IOException;

/**
 * 重拍监听器
 */
class RecorderPreviewClickListener implements DialogInterface.OnClickListener {

    final RecorderVideoActivity activity;

    RecorderPreviewClickListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.camera == null) {
            activity.initCamera();
        }

        // The preview display must be attached before startPreview; an IOException here is logged,
        // and recording does not start.
        try {
            activity.camera.setPreviewDisplay(activity.surfaceHolder);
            activity.camera.startPreview();
            activity.startRecording();
        } catch (IOException e) {
            EMLog.e("video", "start preview fail " + e.getMessage());
        }
    }

}
