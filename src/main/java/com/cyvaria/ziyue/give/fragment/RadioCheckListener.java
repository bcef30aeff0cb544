/*
 * Forwards checked-change events from the amount RadioGroup to GiveFragment.onRadioChecked. It
 * holds only a fixed reference to the fragment passed to create.
 */
package com.cyvaria.ziyue.give.fragment;

import android.widget.RadioGroup;

/**
 * 选择赠送数额按钮组的监听器
 */
final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final GiveFragment fragment;

    private RadioCheckListener(GiveFragment fragment) {
        this.fragment = fragment;
    }

    public static RadioGroup.OnCheckedChangeListener create(GiveFragment fragment) {
        return new RadioCheckListener(fragment);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.onRadioChecked(group, checkedId);
    }
}
