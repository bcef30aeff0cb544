package com.cyvaria.ziyue.http;

import rx.Observable;

/**
 * 订阅时交给 ApiSubscriber 处理的回调
 *
 */
/*package*/ final class SubscriberErrorAction implements Observable.OnSubscribe {

    /**
     * Holds the subscriber whose disconnectChatSilently is called with each value.
     */
    private final ApiSubscriber subscriber;

    private SubscriberErrorAction(ApiSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Observable.OnSubscribe create(ApiSubscriber subscriber) {
        return new SubscriberErrorAction(subscriber);
    }

    @Override
    public void call(Object o) {
        // The value must be a rx.Subscriber, or the cast throws; this is the silent variant of
        // SubscriberNextAction.
        subscriber.disconnectChatSilently((rx.Subscriber) o);
    }
}
