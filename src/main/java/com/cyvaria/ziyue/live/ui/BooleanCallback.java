/*
 * Rx Action1 that casts each emitted value to Boolean and passes it to
 * LiveActivity.onStreamingStarted.
 */
package com.cyvaria.ziyue.live.ui;

import rx.functions.Action1;

final class BooleanCallback implements Action1 {
    private final LiveActivity activity;

    private BooleanCallback(LiveActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LiveActivity activity) {
        return new BooleanCallback(activity);
    }

    @Override
    public void call(Object o) {
        // Any value that is not a Boolean throws ClassCastException at this cast.
        activity.onStreamingStarted((Boolean) o);
    }
}
