/*
 * Forwards each checked-state change of a compound button to the enroll fragment's
 * onDeductionChanged, with the button and its new state. The constructor is private, so create is
 * the only way to build one.
 */
package com.cyvaria.ziyue.fragment;

import android.widget.CompoundButton;

final class ActivityEnrollCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final ActivityEnrollFragment fragment;

    private ActivityEnrollCheckListener(ActivityEnrollFragment fragment) {

        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(ActivityEnrollFragment fragment) {
        return new ActivityEnrollCheckListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        fragment.onDeductionChanged(compoundButton, checked);
    }
}
