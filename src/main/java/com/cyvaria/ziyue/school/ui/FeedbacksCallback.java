package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.HomeworkFeedbackModel;

import java.util.List;

/**
 * Tells the parent's detail screen that its feedback list has arrived.
 */
class FeedbacksCallback extends ApiSubscriber<List<HomeworkFeedbackModel>> {

    final ParentHomeWorkDetailActivity activity;

    FeedbacksCallback(ParentHomeWorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<HomeworkFeedbackModel> feedbacks) {
        // The list itself is not read here; only its arrival is passed on.
        activity.onFeedbackSent();
    }
}
