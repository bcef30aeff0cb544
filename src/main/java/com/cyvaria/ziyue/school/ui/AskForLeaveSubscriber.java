/*
 * Final leave-request subscriber with no dialog of its own: on success it first dismisses the
 * activity's shared uploadSubscriber dialog, then toasts, sets LeaveActivity.shouldRefresh and
 * finishes; on error it dismisses the dialog before ApiSubscriber's handling.
 */
package com.cyvaria.ziyue.school.ui;

import android.widget.Toast;

import com.cyvaria.ziyue.http.ApiSubscriber;

class AskForLeaveSubscriber extends ApiSubscriber<Object> {

    final AskForLeaveActivity activity;

    AskForLeaveSubscriber(AskForLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        activity.uploadSubscriber.dismissProgress();
        Toast.makeText(activity, "请假成功", Toast.LENGTH_SHORT).show();
        LeaveActivity.shouldRefresh = true;
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        activity.uploadSubscriber.dismissProgress();
        super.onError(e);
    }
}
