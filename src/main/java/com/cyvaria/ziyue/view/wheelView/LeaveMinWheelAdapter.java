/*
 * Supplies twelve plain hour labels to a wheel; item n reads n, so item 5 reads "5".
 */
package com.cyvaria.ziyue.view.wheelView;

import android.content.Context;

/**
 * Hour within the half day: "0" to "11"; the afternoon adds 12.
 */
public class LeaveMinWheelAdapter extends AbstractWheelTextAdapter {

    private static final int HOURS = 12;

    public LeaveMinWheelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemsCount() {
        return HOURS;
    }

    @Override
    public CharSequence getItemText(int index) {
        // The label is the index itself, with no padding and no range check.
        return String.valueOf(index);
    }
}
