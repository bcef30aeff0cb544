/*
 * Rx OnSubscribe that calls startStreaming on the activity's streaming manager when subscribed and
 * emits its result; it calls neither onCompleted nor onError itself.
 */
package com.cyvaria.ziyue.live.ui;

import rx.Observable;
import rx.Subscriber;

class StartStreamingAction implements Observable.OnSubscribe {
    final LiveActivity activity;

    StartStreamingAction(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        startStreamingAndNotify((Subscriber) object);
    }

    public void startStreamingAndNotify(Subscriber<? super Boolean> subscriber) {
        subscriber.onNext(activity.streamingManager.startStreaming());
    }
}
