/*
 * Casts the send result to Homework and hands it to activity.publishHomework, showing the
 * ProgressSubscriber dialog as showDialog asks, while errors use the inherited handling.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Homework;

class AssignHomeworkProgressSubscriber extends ProgressSubscriber {

    final AssignHomeWorkActivity activity;

    AssignHomeworkProgressSubscriber(AssignHomeWorkActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onHomeworkSent((Homework) o);
    }

    public void onHomeworkSent(Homework homework) {
        activity.publishHomework(homework);
    }
}
