/*
 * Wraps a subscriber so that its showProgress pay call can be handed to a Thread; run does nothing
 * else.
 */
package com.cyvaria.ziyue.recharge.ui;

final class AlipayPayRunnable implements Runnable {
  private final AlipayOrderSubscriber subscriber;

  private AlipayPayRunnable(AlipayOrderSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static Runnable create(AlipayOrderSubscriber subscriber) {
    return new AlipayPayRunnable(subscriber);
  }

  @Override
  public void run() {
    subscriber.showProgress();
  }
}
