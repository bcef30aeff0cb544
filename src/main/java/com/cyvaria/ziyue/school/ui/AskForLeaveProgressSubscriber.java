/*
 * On a successful leave request, shows a success toast, sets the static
 * LeaveActivity.shouldRefresh flag and closes the calling AskForLeaveActivity, while errors go to
 * the inherited ProgressSubscriber handling.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.http.ProgressSubscriber;

class AskForLeaveProgressSubscriber extends ProgressSubscriber<Object> {

    final AskForLeaveActivity activity;

    AskForLeaveProgressSubscriber(AskForLeaveActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        Toast.makeText(activity, "请假成功", Toast.LENGTH_SHORT).show();
        LeaveActivity.shouldRefresh = true;
        activity.finish();
    }
}
