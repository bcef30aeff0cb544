package com.cyvaria.ziyue.http;

import rx.Observable;

/**
 * 订阅时交给 ApiSubscriber 处理的回调
 *
 */
/*package*/ final class SubscriberNextAction implements Observable.OnSubscribe {

    /**
     * Holds the subscriber whose disconnectChat is called with each value.
     */
    private final ApiSubscriber subscriber;

    private SubscriberNextAction(ApiSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Observable.OnSubscribe create(ApiSubscriber subscriber) {
        return new SubscriberNextAction(subscriber);
    }

    @Override
    public void call(Object o) {
        // The value must be a rx.Subscriber; any other type throws ClassCastException.
        subscriber.disconnectChat((rx.Subscriber) o);
    }

}
