/*
 * Packages a call to JsBridge.handleBack as a Runnable, so the back handling can be posted and run
 * later instead of inline.
 */
package com.cyvaria.ziyue.home.ui;

final class MainActivityTaskRunnable implements Runnable {

    private final MainActivity.JsBridge jsBridge;

    private MainActivityTaskRunnable(MainActivity.JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    public static Runnable create(MainActivity.JsBridge jsBridge) {
        return new MainActivityTaskRunnable(jsBridge);
    }

    @Override
    public void run() {
        jsBridge.handleBack();
    }
}
