/*
 * Touch listener that calls the fragment's package-visible onTouch directly and returns its
 * result; since that result is always false, the list keeps handling the event.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener implements View.OnTouchListener {
    private final ActivitySearchResultFragment fragment;

    private SearchTouchListener(ActivitySearchResultFragment activitySearchResultFragment) {
        this.fragment = activitySearchResultFragment;
    }

    public static View.OnTouchListener create(ActivitySearchResultFragment fragment) {
        return new SearchTouchListener(fragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.fragment.onTouch(view, motionEvent);
    }
}
