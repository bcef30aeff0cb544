/*
 * Serves as the subscribe action of an RxJava Observable. Each new subscriber is handed to the
 * chat activity's onGroupExit, so whatever that method does with the subscriber runs once per
 * subscription.
 */
package com.cyvaria.ziyue.chat.activity;

import rx.Observable;

/**
 * Casts the value to rx.Subscriber before passing it to onGroupExit.
 */
final class ChatMessageCallback implements Observable.OnSubscribe {

    private final ChatActivity activity;

    private ChatMessageCallback(ChatActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(ChatActivity activity) {
        return new ChatMessageCallback(activity);
    }

    @Override
    public void call(Object o) {
        activity.onGroupExit((rx.Subscriber) o);
    }
}
