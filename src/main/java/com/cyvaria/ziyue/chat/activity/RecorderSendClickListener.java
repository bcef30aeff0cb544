/*
 * Closes the dialog, then asks RecorderVideoActivity to send the recorded video through sendVideo,
 * passing null as its argument.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.DialogInterface;

/**
 * 发送视频监听器
 */
class RecorderSendClickListener implements DialogInterface.OnClickListener {

    final RecorderVideoActivity activity;

    RecorderSendClickListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.sendVideo(null);
    }

}
