/*
 * Supplies sixty minute labels to a wheel, each padded to two digits.
 */
package com.cyvaria.ziyue.view.wheelView;

import android.content.Context;

import java.util.Locale;

/**
 * Minute of the hour, two digits: "00" to "59".
 */
public class LeaveSecondWheelAdapter extends AbstractWheelTextAdapter {

    private static final int MINUTES = 60;

    public LeaveSecondWheelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemsCount() {
        return MINUTES;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Locale.US keeps the digits ASCII whatever the device locale; %02d pads, so index 7 gives
        // "07" and 59 stays "59".
        return String.format(Locale.US, "%02d", index);
    }
}
