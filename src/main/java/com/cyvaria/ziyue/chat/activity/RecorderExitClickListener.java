/*
 * Finishes the video recorder activity when its dialog button is pressed. The dialog and the
 * button index are ignored.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.DialogInterface;

/**
 * 录像退出按钮点击事件
 * @see RecorderVideoActivity
 *
 */
class RecorderExitClickListener implements DialogInterface.OnClickListener {

    final RecorderVideoActivity activity;

    RecorderExitClickListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
