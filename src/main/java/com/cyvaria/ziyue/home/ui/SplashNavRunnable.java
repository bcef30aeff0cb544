/*
 * Packages SplashActivity.initStatusBar as a Runnable, so it can be posted and run later instead
 * of inline.
 */
package com.cyvaria.ziyue.home.ui;

final class SplashNavRunnable implements Runnable {

    private final SplashActivity activity;

    private SplashNavRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SplashActivity activity) {
        return new SplashNavRunnable(activity);
    }


    @Override
    public void run() {
        activity.initStatusBar();
    }
}
