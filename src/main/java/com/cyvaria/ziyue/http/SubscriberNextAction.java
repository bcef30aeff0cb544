package com.cyvaria.ziyue.http;

import e.g_2;

/**
 * 订阅时交给 ApiSubscriber 处理的回调
 *
 */
/*package*/ final class SubscriberNextAction implements g_2.a_2 {

    /**
     * Holds the subscriber whose disconnectChat is called with each value.
     */
    private final ApiSubscriber subscriber;

    private SubscriberNextAction(ApiSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static g_2.a_2 create(ApiSubscriber subscriber) {
        return new SubscriberNextAction(subscriber);
    }

    @Override
    public void call(Object o) {
        // The value must be an e.o; any other type throws ClassCastException.
        subscriber.disconnectChat((e.o) o);
    }

}
