package com.cyvaria.ziyue.live.ui;

/**
 * Runnable that passes a fixed flag to refreshCounters, so postUpdateUi can post it for later.
 */
final class ActivityFlagRunnable implements Runnable {
    private final LiveActivity activity;
    private final boolean flag;

    private ActivityFlagRunnable(LiveActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    public static Runnable create(LiveActivity activity, boolean flag) {
        return new ActivityFlagRunnable(activity, flag);
    }

    @Override
    public void run() {
        // The flag is captured at creation, not read when the runnable runs.
        activity.refreshCounters(flag);
    }
}
