/*
 * Adapts LiveActivity.showLoveBurst into a Runnable, so the call can be handed to code that
 * schedules or posts Runnables.
 */
package com.cyvaria.ziyue.live.ui;

final class ActivityRunnable implements Runnable {
    private final LiveActivity activity;

    private ActivityRunnable(LiveActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(LiveActivity activity) {
        return new ActivityRunnable(activity);
    }

    @Override
    public void run() {
        activity.showLoveBurst();
    }
}
