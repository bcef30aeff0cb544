/*
 * Runnable that calls startBroadcast on a CountDownAnimationListener; that listener posts it with
 * a 200 ms delay to put off the broadcast prompts.
 */
package com.cyvaria.ziyue.live.ui;

final class CountDownRunnable implements Runnable {
    private final CountDownAnimationListener countDownListener;

    private CountDownRunnable(CountDownAnimationListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public static Runnable create(CountDownAnimationListener countDownListener) {
        return new CountDownRunnable(countDownListener);
    }

    @Override
    public void run() {
        countDownListener.startBroadcast();
    }
}
