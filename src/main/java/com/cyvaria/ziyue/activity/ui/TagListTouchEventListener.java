/*
 * Touch listener that passes every touch on its view to the tag list activity's onRootTouch and
 * returns its result. That boolean decides whether the view consumes the event.
 */
package com.cyvaria.ziyue.activity.ui;

import android.view.MotionEvent;
import android.view.View;

final class TagListTouchEventListener implements View.OnTouchListener {
    private final ActivityTagListActivity activity;

    private TagListTouchEventListener(ActivityTagListActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(ActivityTagListActivity activity) {
        return new TagListTouchEventListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return activity.onRootTouch(view, motionEvent);
    }
}
