/*
 * When its dialog button is pressed, closes the dialog first and then calls the recorder
 * activity's sendVideo with a null argument.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.DialogInterface;

/**
 * 发送录像按钮点击事件
 * @see RecorderVideoActivity
 *
 */
class RecorderSendVideoClickListener implements DialogInterface.OnClickListener {

    final RecorderVideoActivity activity;

    RecorderSendVideoClickListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.sendVideo(null);
    }
}
