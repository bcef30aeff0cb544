/*
 * Stores a loaded leave detail in LeaveDetailActivity.leaveDetail and only then calls showDetail,
 * so that call runs after the field holds the new model.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.LeaveDetailModel;

class LeaveDetailSubscriber extends ProgressSubscriber {

    final LeaveDetailActivity activity;

    LeaveDetailSubscriber(LeaveDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showDetail((LeaveDetailModel) o);
    }

    public void showDetail(LeaveDetailModel leave) {
        activity.leaveDetail = leave;
        activity.showDetail();
    }
}
