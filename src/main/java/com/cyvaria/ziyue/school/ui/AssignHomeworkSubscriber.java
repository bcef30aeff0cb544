package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Homework;

/**
 * Final homework send after the image uploads; it closes the activity's uploadSubscriber dialog
 * on every outcome.
 */
class AssignHomeworkSubscriber extends ApiSubscriber {

    final AssignHomeWorkActivity activity;

    AssignHomeworkSubscriber(AssignHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onHomeworkSent((Homework) o);
    }

    public void onHomeworkSent(Homework homework) {
        activity.uploadSubscriber.dismissProgress();
        activity.publishHomework(homework);
    }

    @Override
    public void onError(Throwable e) {
        activity.uploadSubscriber.dismissProgress();
        super.onError(e);
    }
}
