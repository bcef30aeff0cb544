/*
 * After a leave flag update succeeds, casts the result to LeaveDetailModel and sets the static
 * LeaveActivity.shouldRefresh flag.
 */
package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.LeaveDetailModel;

class LeaveDetailFlagSubscriber extends ApiSubscriber {

    final LeaveDetailActivity activity;

    LeaveDetailFlagSubscriber(LeaveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        markLeaveChanged((LeaveDetailModel) o);
    }

    public void markLeaveChanged(LeaveDetailModel leave) {
        LeaveActivity.shouldRefresh = true;
    }
}
