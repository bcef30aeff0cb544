/*
 * Relays a compound button's checked change to the fragment's updateCommitState with the button
 * and its new state, whereas the check listener goes to onMultipleChecked; create builds it.
 */
package com.cyvaria.ziyue.home.fragment;

import android.widget.CompoundButton;

final class CrazyAnswerSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final CrazyAnswerFragment fragment;

  private CrazyAnswerSwitchListener(CrazyAnswerFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(CrazyAnswerFragment fragment) {
    return new CrazyAnswerSwitchListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    this.fragment.updateCommitState(button, isChecked);
  }
}
