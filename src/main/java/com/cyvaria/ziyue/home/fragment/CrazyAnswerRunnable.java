/*
 * Wraps the fragment's hideResult as a Runnable, so that hiding the result can be posted or
 * scheduled; build it through create.
 */
package com.cyvaria.ziyue.home.fragment;

final class CrazyAnswerRunnable implements Runnable {
  private final CrazyAnswerFragment fragment;

  private CrazyAnswerRunnable(CrazyAnswerFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(CrazyAnswerFragment fragment) {
    return new CrazyAnswerRunnable(fragment);
  }

  @Override
  public void run() {
    this.fragment.hideResult();
  }
}
