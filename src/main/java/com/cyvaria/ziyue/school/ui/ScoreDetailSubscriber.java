package com.cyvaria.ziyue.school.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.ScoreDetailModel;

/**
 * Stores the loaded score detail on the activity, then shows it.
 */
class ScoreDetailSubscriber extends ProgressSubscriber<ScoreDetailModel> {

    final ScoreDetailActivity activity;

    ScoreDetailSubscriber(ScoreDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(ScoreDetailModel detail) {
        activity.detailModel = detail;
        // detail and detail.score are read without a null check, so the response must carry a
        // score.
        activity.scoreModel = detail.score;
        // A receiver (a parent opening a push or a chat card) sees the score of the child the detail names.
        if (detail.score.isReceive) {
            activity.childId = detail.score.childId;
        }
        // Bound last, after childId may have changed.
        activity.bindDetailViews();
    }
}
