package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyvaria.ziyue.fragment.ParentHomeWorkDetailFragment;
import com.cyvaria.ziyue.http.ProgressSubscriber;

/**
 * Submits either a parent's feedback or a teacher's reply, decided by feedbackId.
 */
class FeedbackSubmitSubscriber extends ProgressSubscriber<Object> {

    final HomeWorkFeedBackActivity activity;

    FeedbackSubmitSubscriber(HomeWorkFeedBackActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // Empty feedbackId means parent feedback, so the parent's homework page reloads; otherwise
        // the teacher's feedback screen does.
        if (TextUtils.isEmpty(activity.feedbackId)) {
            Toast.makeText(activity, "提交反馈成功", Toast.LENGTH_SHORT).show();
            ParentHomeWorkDetailFragment.refreshOnResume = true;
        } else {
            Toast.makeText(activity, "提交回复成功", Toast.LENGTH_SHORT).show();
            TeacherReplyHomeworkFeedBackActivity.needRefresh = true;
        }
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        // Clicking submit again is allowed once more so the user can retry after an error.
        activity.mTvSubmit.setClickable(true);
        super.onError(e);
    }
}
