/*
 * Wraps one payment string together with the subscriber that pays it, so
 * AlipayPaySubscriber.payAsync can run the payment on its own thread.
 */
package com.cyvaria.ziyue.home.ui;

final class AlipayPayRunnable implements Runnable {

    private final AlipayPaySubscriber handler;
    private final String payInfo;

    private AlipayPayRunnable(AlipayPaySubscriber handler, String payInfo) {
        this.handler = handler;
        this.payInfo = payInfo;
    }

    public static Runnable create(AlipayPaySubscriber handler, String payInfo) {
        return new AlipayPayRunnable(handler, payInfo);
    }


    @Override
    public void run() {
        handler.pay2(payInfo);
    }
}
