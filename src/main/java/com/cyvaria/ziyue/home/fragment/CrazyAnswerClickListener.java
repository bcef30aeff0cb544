/*
 * Sends every click to the fragment's onRetry with the clicked view; instances come only from
 * create, since the constructor is private.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;

final class CrazyAnswerClickListener implements View.OnClickListener {
  private final CrazyAnswerFragment fragment;

  private CrazyAnswerClickListener(CrazyAnswerFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(CrazyAnswerFragment fragment) {
    return new CrazyAnswerClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onRetry(view);
  }
}
