/*
 * Shows the feedback list for a homework on the parent's detail fragment. The first entry fills
 * the parent's feedback row and the second fills the teacher's reply row, and each row is hidden
 * when its entry is missing. The host listener then learns whether any feedback exists.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.HomeworkFeedbackModel;

import java.util.List;

/**
 * 家长查看作业时的反馈: 第一条为家长的反馈, 第二条为老师的回复。
 * 已经反馈过时通知宿主隐藏 "发送反馈" (ResultListener.onResult(true))。
 */
class ParentFeedbackSubscriber extends ApiSubscriber<List<HomeworkFeedbackModel>> {

    final ParentHomeWorkDetailFragment fragment;

    ParentFeedbackSubscriber(ParentHomeWorkDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<HomeworkFeedbackModel> feedbacks) {
        // A null list counts as empty, so both rows are hidden and the listener gets false.
        int count = feedbacks == null ? 0 : feedbacks.size();
        if (count > 0) {
            fragment.mRlParentFeedback.setVisibility(View.VISIBLE);
            fragment.showParentFeedback(feedbacks.get(0));
        } else {
            fragment.mRlParentFeedback.setVisibility(View.GONE);
        }
        if (count > 1) {
            fragment.mRlTeacherReplay.setVisibility(View.VISIBLE);
            fragment.showTeacherReply(feedbacks.get(1));
        } else {
            fragment.mRlTeacherReplay.setVisibility(View.GONE);
        }
        if (fragment.resultListener != null) {
            fragment.resultListener.onResult(count > 0);
        }
    }
}
