/*
 * Forwards every click it receives to FeedBackActivity.onClick, which decides what to do for each
 * view. The constructor is private, so instances come only from create.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;

final class FeedBackClickListener implements View.OnClickListener {

    private final FeedBackActivity activity;

    private FeedBackClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FeedBackActivity activity) {
        return new FeedBackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
