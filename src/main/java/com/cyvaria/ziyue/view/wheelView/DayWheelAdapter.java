package com.cyvaria.ziyue.view.wheelView;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Days from today on: item 0 is today, item n is n days later, shown as "M月dd日".
 */
public class DayWheelAdapter extends AbstractWheelTextAdapter {

    private final int dayCount;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("M月dd日", Locale.getDefault());

    /**
     * @param dayCount how many days the wheel offers, today included
     */
    public DayWheelAdapter(Context context, int dayCount) {
        super(context);
        // Not checked: 0 leaves the wheel empty.
        this.dayCount = dayCount;
    }

    @Override
    public int getItemsCount() {
        return dayCount;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Calendar rolls the month and year over, e.g. Dec 31 plus 1 is Jan 1.
        Calendar calendar = Calendar.getInstance();
        // Counted from the moment of each call, so after midnight every item moves on by a day.
        calendar.add(Calendar.DAY_OF_MONTH, index);
        return dateFormat.format(calendar.getTime());
    }
}
