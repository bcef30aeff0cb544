/*
 * Passes a compound button's check change straight to the fragment's onMultipleChecked, with the
 * button and its new state unchanged; create is the only way to build one.
 */
package com.cyvaria.ziyue.home.fragment;

import android.widget.CompoundButton;

final class CrazyAnswerCheckListener implements CompoundButton.OnCheckedChangeListener {
  private final CrazyAnswerFragment fragment;

  private CrazyAnswerCheckListener(CrazyAnswerFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(CrazyAnswerFragment fragment) {
    return new CrazyAnswerCheckListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    this.fragment.onMultipleChecked(button, isChecked);
  }
}
