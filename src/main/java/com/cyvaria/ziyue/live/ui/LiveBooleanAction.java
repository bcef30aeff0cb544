/*
 * Rx Action1 that casts each emitted value to Boolean and passes it to
 * LiveActivity.onBulletConnected; any other value type throws ClassCastException.
 */
package com.cyvaria.ziyue.live.ui;

import rx.functions.Action1;

final class LiveBooleanAction implements Action1 {
    private final LiveActivity activity;

    private LiveBooleanAction(LiveActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LiveActivity activity) {
        return new LiveBooleanAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onBulletConnected((Boolean) o);
    }
}
