/*
 * Runnable that calls the chat activity's refreshMessageList with a boolean fixed at creation, so
 * a refresh with that argument can be posted to run later.
 */
package com.cyvaria.ziyue.chat.activity;

final class ChatUpdateRunnable implements Runnable {

    private final ChatActivity activity;

    private final boolean flag;

    private ChatUpdateRunnable(ChatActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    public static Runnable create(ChatActivity activity, boolean flag) {
        return new ChatUpdateRunnable(activity, flag);
    }

    @Override
    public void run() {
        activity.refreshMessageList(flag);
    }
}
