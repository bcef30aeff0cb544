/*
 * Forwards each check change from a RadioGroup to the bottom fragment's own onCheckedChanged,
 * passing the group and id through unchanged, so the fragment itself need not be the registered
 * listener.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.widget.RadioGroup;

final class ActivityBottomCheckListener implements RadioGroup.OnCheckedChangeListener {
  private final ActivityBottomFragment fragment;

  /**
   * Private, so instances come only from create.
   */
  private ActivityBottomCheckListener(ActivityBottomFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    fragment.onCheckedChanged(group, checkedId);
  }

  public static RadioGroup.OnCheckedChangeListener create(ActivityBottomFragment fragment) {
    return new ActivityBottomCheckListener(fragment);
  }
}
