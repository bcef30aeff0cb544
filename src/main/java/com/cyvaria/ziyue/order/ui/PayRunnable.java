/*
 * Lets a plain Thread run PayTaskSubscriber.pay: create wraps the subscriber, and run calls pay on
 * whichever thread runs it.
 */
package com.cyvaria.ziyue.order.ui;

final class PayRunnable implements Runnable {
  private final PayTaskSubscriber subscriber;

  private PayRunnable(PayTaskSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static Runnable create(PayTaskSubscriber subscriber) {
    return new PayRunnable(subscriber);
  }

  @Override
  public void run() {
    subscriber.pay();
  }
}
