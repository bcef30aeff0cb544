package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.adapter.ScheduleAdapter;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.ScheduleResult;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * Closes the loading dialog that loadSchedule opened, then lays the class's entries out in the
 * grid under the class name.
 */
class ScheduleCallback extends ApiSubscriber<ScheduleResult> {

    final ScheduleActivity activity;

    ScheduleCallback(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ScheduleResult result) {
        // Dismissed here and in onError, because loadSchedule opened the dialog, not this
        // subscriber.
        AppUtils.dismissLoadingDialog();
        activity.mTvTitle.setText(activity.className);
        if (result != null && result.detailList != null) {
            activity.fillScheduleGrid(result.detailList);
        }
        // Set even when no entries came, so the grid still shows its cells.
        activity.mGv_schedule.setAdapter(new ScheduleAdapter(activity, activity.scheduleInfos));
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.dismissLoadingDialog();
        super.onError(e);
    }
}
