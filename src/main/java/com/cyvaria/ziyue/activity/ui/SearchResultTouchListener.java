/*
 * Touch listener that passes every touch to the activity's onSearchTouch and returns its result
 * unchanged. The activity therefore decides whether each event is consumed or passed on to the
 * view.
 */
package com.cyvaria.ziyue.activity.ui;

import android.view.MotionEvent;
import android.view.View;

final class SearchResultTouchListener implements View.OnTouchListener {
    private final ActivitySearchResultActivity activity;

    private SearchResultTouchListener(ActivitySearchResultActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(ActivitySearchResultActivity activity) {
        return new SearchResultTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return activity.onSearchTouch(view, motionEvent);
    }
}
