/*
 * Supplies a two-item wheel for the half of the day, where item 0 is the morning and item 1 the
 * afternoon.
 */
package com.cyvaria.ziyue.view.wheelView;

import android.content.Context;

/**
 * Half of the day: "上午" (morning) or "下午" (afternoon).
 */
public class LeaveHalfWheelAdapter extends AbstractWheelTextAdapter {

    private static final String[] HALVES = {"上午", "下午"};

    public LeaveHalfWheelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemsCount() {
        return HALVES.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Index must be 0 or 1, because any other value throws ArrayIndexOutOfBoundsException.
        return HALVES[index];
    }
}
