/*
 * Packages SplashActivity.initWindow as a Runnable, so it can be posted and run later instead of
 * inline.
 */
package com.cyvaria.ziyue.home.ui;

final class SplashLoadRunnable implements Runnable {

    private final SplashActivity activity;

    private SplashLoadRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SplashActivity activity) {
        return new SplashLoadRunnable(activity);
    }


    @Override
    public void run() {
        activity.initWindow();
    }
}
