/*
 * View touch listener that passes every touch event to LiveActivity.onLiveTouch and returns its
 * answer, so that method alone decides whether the event is consumed.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener {
    private final LiveActivity activity;

    private TouchListener(LiveActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(LiveActivity activity) {
        return new TouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return activity.onLiveTouch(view, motionEvent);
    }
}
