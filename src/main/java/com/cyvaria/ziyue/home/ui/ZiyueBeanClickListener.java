/*
 * Forwards each click to ZiyueBeanActivity.onBackClick with the clicked view, so one listener
 * object can be attached wherever the activity needs back handling.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;

final class ZiyueBeanClickListener implements View.OnClickListener {

    private final ZiyueBeanActivity activity;

    private ZiyueBeanClickListener(ZiyueBeanActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ZiyueBeanActivity activity) {
        return new ZiyueBeanClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
