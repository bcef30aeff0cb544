/*
 * Shows a homework feedback thread on TeacherReplyHomeworkFeedBackActivity, choosing the layout by
 * list length: entry 0 is always shown as the parent's feedback and entry 1, when present, as the
 * teacher's reply.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.view.View;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.HomeworkFeedbackModel;

import java.util.List;

class HomeworkFeedbackListSubscriber extends ProgressSubscriber {

    final TeacherReplyHomeworkFeedBackActivity activity;

    HomeworkFeedbackListSubscriber(TeacherReplyHomeworkFeedBackActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showFeedbacks((List<HomeworkFeedbackModel>) o);
    }

    public void showFeedbacks(List<HomeworkFeedbackModel> feedbackModels) {
        if (null != feedbackModels) {
            // One entry keeps the send button visible and stores its feedbackId on the activity;
            // two entries hide the button and reveal the reply block. A null list or any other
            // size, such as 0 or 3, changes nothing.
            if (feedbackModels.size() == 1) {
                activity.mTvSendFeedback.setVisibility(View.VISIBLE);
                activity.feedbackId = feedbackModels.get(0).feedbackId;
                activity.showParentFeedback(feedbackModels.get(0));
            } else if (feedbackModels.size() == 2) {
                activity.mTvSendFeedback.setVisibility(View.GONE);
                activity.findViewById(R.id.rl_teacher_replay).setVisibility(View
                        .VISIBLE);
                activity.showParentFeedback(feedbackModels.get(0));
                activity.showTeacherReply(feedbackModels.get(1));
            }
        }
    }
}
