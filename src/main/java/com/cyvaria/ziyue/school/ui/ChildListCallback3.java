package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Child;

import java.util.List;

/**
 * Passes the loaded children on to the score screen's drop-down.
 */
class ChildListCallback3 extends ApiSubscriber<List<Child>> {

    final ScoreActivity activity;

    ChildListCallback3(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<Child> children) {
        activity.setupPullSelect(children);
    }
}
