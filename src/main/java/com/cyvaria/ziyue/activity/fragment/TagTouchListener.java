/*
 * Touch listener that goes through the static dispatchTouch because the fragment's onTouch is
 * private; its result is always false, so the list keeps handling the event.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.view.MotionEvent;
import android.view.View;

final class TagTouchListener implements View.OnTouchListener {
    private final ActivityTagFragment fragment;

    private TagTouchListener(ActivityTagFragment activityTagFragment) {
        this.fragment = activityTagFragment;
    }

    public static View.OnTouchListener create(ActivityTagFragment fragment) {
        return new TagTouchListener(fragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return ActivityTagFragment.dispatchTouch(this.fragment, view, motionEvent);
    }
}
