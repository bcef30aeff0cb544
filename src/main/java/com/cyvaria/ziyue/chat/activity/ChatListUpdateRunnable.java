/*
 * Runnable that carries a message list and hands it to the chat activity's onMessagesLoaded when
 * run, so that delivery can be posted to whatever thread runs it.
 */
package com.cyvaria.ziyue.chat.activity;

import java.util.List;

final class ChatListUpdateRunnable implements Runnable {

    private final ChatActivity activity;

    private final List list;

    private ChatListUpdateRunnable(ChatActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    public static Runnable create(ChatActivity activity, List list) {
        return new ChatListUpdateRunnable(activity, list);
    }

    @Override
    public void run() {
        activity.onMessagesLoaded(list);
    }
}
