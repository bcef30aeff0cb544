/*
 * Forwards check changes from a switch to SettingActivity.handleVibrateChecked, passing the button
 * and its new state, so the handling stays in the activity.
 */
package com.cyvaria.ziyue.home.ui;

import android.widget.CompoundButton;

final class SettingCheckedListenerC implements CompoundButton.OnCheckedChangeListener {

    private final SettingActivity activity;

    private SettingCheckedListenerC(SettingActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(SettingActivity activity) {
        return new SettingCheckedListenerC(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the new checked state.
        activity.handleVibrateChecked(compoundButton, b);
    }
}
