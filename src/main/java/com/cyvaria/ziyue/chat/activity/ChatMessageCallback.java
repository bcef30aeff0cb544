package com.cyvaria.ziyue.chat.activity;

import e.g_2;

/**
 * Casts the value to e.o before passing it to onGroupExit.
 */
final class ChatMessageCallback implements g_2.a_2 {

    private final ChatActivity activity;

    private ChatMessageCallback(ChatActivity activity) {
        this.activity = activity;
    }

    public static g_2.a_2 create(ChatActivity activity) {
        return new ChatMessageCallback(activity);
    }

    @Override
    public void call(Object o) {
        activity.onGroupExit((e.o) o);
    }
}
