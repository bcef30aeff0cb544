package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.chat.ChatManager;

import rx.Observable;

/**
 * 订阅时交给 ApiSubscriber 处理的回调
 *
 */
/*package*/ final class SubscriberErrorAction implements Observable.OnSubscribe {

    /**
     * Holds the subscriber handed to the chat logout's callback.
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
        // 退出聊天, for ApiSubscriber.handleLoginRequired.
        ChatManager.getInstance().logout(false, new ChatCallbackTwo(subscriber));
    }
}
