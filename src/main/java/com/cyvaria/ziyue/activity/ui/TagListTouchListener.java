/*
 * Touch listener that passes every touch to the tag list activity's onPopupTouch and returns its
 * result. The activity therefore chooses, event by event, whether the touch is consumed.
 */
package com.cyvaria.ziyue.activity.ui;

import android.view.MotionEvent;
import android.view.View;

final class TagListTouchListener implements View.OnTouchListener {
    private final ActivityTagListActivity activity;

    private TagListTouchListener(ActivityTagListActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(ActivityTagListActivity activity) {
        return new TagListTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return activity.onPopupTouch(view, motionEvent);
    }
}
