/*
 * Runs on the Timer's background thread and posts an UpdateProgressRunnable to the UI thread on
 * each tick. It keeps the timer so that runnable can cancel it once sending ends.
 */
package com.cyvaria.ziyue.chat.adapter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频发送进度
 */
class ProgressTimerTask extends TimerTask {
    final VideoMessageSentHolder holder;
    final Timer timer;

    ProgressTimerTask(VideoMessageSentHolder holder, Timer timer) {
        this.holder = holder;
        this.timer = timer;
    }

    @Override
    public void run() {
        holder.activity.runOnUiThread(new UpdateProgressRunnable(this));
    }
}
