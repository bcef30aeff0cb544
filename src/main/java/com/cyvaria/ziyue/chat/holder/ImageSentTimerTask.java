/*
 * TimerTask that runs on the Timer's thread and posts ImageSentStatusTask to the UI thread on each
 * tick; that task cancels the shared timer once the send ends.
 */
package com.cyvaria.ziyue.chat.holder;

import java.util.Timer;
import java.util.TimerTask;

class ImageSentTimerTask extends TimerTask {
    final ImageMessageSentHolder holder;
    final Timer timer;

    ImageSentTimerTask(ImageMessageSentHolder holder, Timer timer) {
        this.holder = holder;
        this.timer = timer;
    }

    @Override
    public void run() {
        holder.activity.runOnUiThread(new ImageSentStatusTask(this));
    }
}
