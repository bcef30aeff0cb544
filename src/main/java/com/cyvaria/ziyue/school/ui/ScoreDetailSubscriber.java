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
        activity.scoreModel = detail.score;
        activity.bindDetailViews();
    }
}
