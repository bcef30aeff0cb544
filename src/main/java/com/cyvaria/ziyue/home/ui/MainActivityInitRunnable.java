/*
 * Packages a call to ChatConnectionListener.handleLoginElsewhere as a Runnable, so it can be
 * posted and run later instead of inline.
 */
package com.cyvaria.ziyue.home.ui;

final class MainActivityInitRunnable implements Runnable {

    private final MainActivity.ChatConnectionListener activity;

    private MainActivityInitRunnable(MainActivity.ChatConnectionListener activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity.ChatConnectionListener activity) {
        return new MainActivityInitRunnable(activity);
    }

    @Override
    public void run() {
        activity.handleLoginElsewhere();
    }
}
