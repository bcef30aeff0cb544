package com.cyvaria.ziyue.school.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.HomeWorkDetailModel;

/**
 * Keeps the loaded homework detail on the parent's detail screen, then fetches its feedback.
 */
class HomeworkDetailCallback extends ProgressSubscriber<HomeWorkDetailModel> {

    final ParentHomeWorkDetailActivity activity;

    HomeworkDetailCallback(ParentHomeWorkDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(HomeWorkDetailModel detail) {
        // Stored first, so the detail is in place before sendFeedback is called.
        activity.homeWorkDetail = detail;
        activity.sendFeedback();
    }
}
