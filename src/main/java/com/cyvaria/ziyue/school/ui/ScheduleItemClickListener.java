/*
 * Opens a detail dialog when a lesson cell of the schedule grid is tapped, reusing one
 * ScheduleDetailDialog kept on the activity.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.fragment.ScheduleDetailDialog;
import com.cyvaria.ziyue.model.ScheduleInfo;

/**
 * A tap on a lesson cell shows its title and detail in ScheduleDetailDialog; period labels (column
 * 0) and empty cells show nothing.
 */
class ScheduleItemClickListener implements AdapterView.OnItemClickListener {

    final ScheduleActivity activity;

    ScheduleItemClickListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ScheduleInfo info = activity.scheduleInfos.get(position);
        // Rows are 8 cells wide, so position % 8 == 0 is column 0 (positions 0, 8, 16 and so on),
        // the period labels; a null entry is an empty cell.
        if (position % 8 == 0 || info == null) {
            return;
        }
        // The dialog is created on the first tap and kept on the activity; later taps reset its
        // data and show it again.
        if (activity.scheduleFragment == null) {
            activity.scheduleFragment = new ScheduleDetailDialog();
        }
        activity.scheduleFragment.setData(info.scheduleTitle, info.scheduleDetail, activity.getString(R.string.make_sure));
        activity.scheduleFragment.show(activity.getSupportFragmentManager(), "ScheduleDetailDialog");
    }
}
