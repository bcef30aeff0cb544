package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Child;

import java.util.List;

/**
 * Passes the loaded children on to the score screen's drop-down.
 */
class ScoreChildListCallback extends ApiSubscriber<List<Child>> {

    final ScoreActivity activity;

    ScoreChildListCallback(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<Child> children) {
        // The list is passed on as it arrives, empty or not.
        activity.setupPullSelect(children);
    }
}
