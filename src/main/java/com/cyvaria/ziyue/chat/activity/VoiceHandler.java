/*
 * Handler that shows one recording-animation frame per message, using the message's what value as
 * an index into the activity's recordAnimFrames.
 */
package com.cyvaria.ziyue.chat.activity;

import android.os.Handler;
import android.os.Message;

class VoiceHandler extends Handler {

    final ChatActivity activity;

    VoiceHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // what must be a valid index into the frame array; for example, 0 shows the first frame.
        activity.mIvVoice.setImageDrawable(activity.recordAnimFrames[msg.what]);
    }
}
