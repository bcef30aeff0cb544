/*
 * Forwards check changes from a switch to SettingActivity.handleInterruptChecked, passing the
 * button and its new state, so the handling stays in the activity.
 */
package com.cyvaria.ziyue.home.ui;

import android.widget.CompoundButton;

final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final SettingActivity activity;

    private SettingCheckedListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(SettingActivity activity) {
        return new SettingCheckedListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the new checked state.
        activity.handleInterruptChecked(compoundButton, b);
    }
}
