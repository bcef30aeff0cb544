/*
 * Checked-change listener for VideoOrderFragment's deduction checkbox; it passes the button and
 * its new state to onDeductionChanged, which recomputes the deduction and total.
 */
package com.cyvaria.ziyue.video.fragment;

import android.widget.CompoundButton;

final class VideoOrderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final VideoOrderFragment fragment;

    private VideoOrderCheckedListener(VideoOrderFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(VideoOrderFragment fragment) {
        return new VideoOrderCheckedListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onDeductionChanged(buttonView, isChecked);
    }
}
