/*
 * RxJava action that casts each received value to a List and passes it to the chat activity's
 * delayed message refresh.
 */
package com.cyvaria.ziyue.chat.activity;

import rx.functions.Action1;

import java.util.List;

final class ChatListCallback implements Action1 {

    private final ChatActivity activity;

    private ChatListCallback(ChatActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ChatActivity activity) {
        return new ChatListCallback(activity);
    }

    @Override
    public void call(Object o) {
        // A value that is not a List throws ClassCastException here.
        activity.refreshMessagesDelayed((List) o);
    }
}
