/*
 * Turns a radio group selection change into a call to the fragment's onRadioChecked, with the
 * group and the id of the newly checked button; create is the only factory.
 */
package com.cyvaria.ziyue.home.fragment;

import android.widget.RadioGroup;

final class CrazyAnswerRadioListener implements RadioGroup.OnCheckedChangeListener {
  private final CrazyAnswerFragment fragment;

  private CrazyAnswerRadioListener(CrazyAnswerFragment fragment) {
    this.fragment = fragment;
  }

  public static RadioGroup.OnCheckedChangeListener create(CrazyAnswerFragment fragment) {
    return new CrazyAnswerRadioListener(fragment);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    this.fragment.onRadioChecked(group, checkedId);
  }
}
