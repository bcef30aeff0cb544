/*
 * Rx OnSubscribe that hands each new subscriber to LiveActivity.exitGroup, so that method does the
 * work and decides what is emitted.
 */
package com.cyvaria.ziyue.live.ui;

import rx.Observable;
import rx.Subscriber;

final class SubscriberAction implements Observable.OnSubscribe {
    private final LiveActivity activity;

    private SubscriberAction(LiveActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(LiveActivity activity) {
        return new SubscriberAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.exitGroup((Subscriber) o);
    }
}
