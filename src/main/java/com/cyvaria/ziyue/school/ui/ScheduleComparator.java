package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.model.ScheduleInfo;

import java.util.Comparator;

/**
 * Orders schedule entries by period, so that the entries of one period stand next to each other.
 */
class ScheduleComparator implements Comparator<ScheduleInfo> {

    final ScheduleActivity activity;

    ScheduleComparator(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ScheduleInfo info, ScheduleInfo other) {
        // Ascending by period; entries of one period compare equal, leaving their order to the
        // sort.
        return info.schedulePeriodIndex - other.schedulePeriodIndex;
    }
}
