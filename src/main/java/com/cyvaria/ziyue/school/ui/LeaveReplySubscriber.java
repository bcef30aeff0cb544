package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.widget.Toast;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.LeaveDetailModel;

/**
 * Sends the teacher's reply to a leave request; on success the detail and list pages reload when
 * shown again, and the reply page closes.
 */
class LeaveReplySubscriber extends ProgressSubscriber<LeaveDetailModel> {

    final LeaveReplyActivity activity;

    LeaveReplySubscriber(LeaveReplyActivity activity, Context context, boolean cancelable) {
        super(context, cancelable);
        this.activity = activity;
    }

    @Override
    public void onNext(LeaveDetailModel detail) {
        Toast.makeText(activity, "回复成功", Toast.LENGTH_SHORT).show();
        // Both flags are set before finish, so the detail page and the leave list reload on their
        // next resume.
        LeaveDetailActivity.needRefreshOnResume = true;
        LeaveActivity.shouldRefresh = true;
        activity.finish();
    }
}
