package com.cyvaria.ziyue.chat.activity;

import e.c.b_2;

import java.util.List;

/**
 * Assumes the emitted value is a List.
 */
final class ChatListCallback implements b_2 {

    private final ChatActivity activity;

    private ChatListCallback(ChatActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(ChatActivity activity) {
        return new ChatListCallback(activity);
    }

    @Override
    public void call(Object o) {
        activity.refreshMessagesDelayed((List) o);
    }
}
