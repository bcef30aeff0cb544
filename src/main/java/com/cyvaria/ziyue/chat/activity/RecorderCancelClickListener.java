/*
 * Dialog button listener that finishes the video recorder activity when pressed, whichever button
 * index is passed.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.DialogInterface;

/**
 * 录像取消按钮点击事件
 * @see RecorderVideoActivity
 *
 */
class RecorderCancelClickListener implements DialogInterface.OnClickListener {

    final RecorderVideoActivity activity;

    RecorderCancelClickListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
