/*
 * Packages a call to ChatConnectionListener.handleAccountRemoved as a Runnable, so it can be
 * posted and run later instead of inline.
 */
package com.cyvaria.ziyue.home.ui;

final class MainActivityLoadRunnable implements Runnable {

    private final MainActivity.ChatConnectionListener activity;

    private MainActivityLoadRunnable(MainActivity.ChatConnectionListener activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity.ChatConnectionListener activity) {
        return new MainActivityLoadRunnable(activity);
    }

    @Override
    public void run() {
        activity.handleAccountRemoved();
    }
}
