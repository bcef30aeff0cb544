/*
 * Click listener that hands every click, with the clicked view, to the activity's onBackClick;
 * instances come only from create, because the constructor is private.
 */
package com.cyvaria.ziyue.activity.ui;

import android.view.View;

final class AskQuestionClickListener implements View.OnClickListener {
    private final AskQuestionActivity activity;

    private AskQuestionClickListener(AskQuestionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AskQuestionActivity activity) {
        return new AskQuestionClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
