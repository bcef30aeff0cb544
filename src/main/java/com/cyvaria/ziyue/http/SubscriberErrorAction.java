package com.cyvaria.ziyue.http;

import e.g_2;

/**
 * 订阅时交给 ApiSubscriber 处理的回调
 *
 */
/*package*/ final class SubscriberErrorAction implements g_2.a_2 {

    /**
     * Holds the subscriber whose disconnectChatSilently is called with each value.
     */
    private final ApiSubscriber subscriber;

    private SubscriberErrorAction(ApiSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static g_2.a_2 create(ApiSubscriber subscriber) {
        return new SubscriberErrorAction(subscriber);
    }

    @Override
    public void call(Object o) {
        // The value must be an e.o, or the cast throws; this is the silent variant of
        // SubscriberNextAction.
        subscriber.disconnectChatSilently((e.o) o);
    }
}
