/*
 * When run, calls resetAdapter on the conversation fragment. This lets the reset be queued, for
 * example on a handler, and performed later.
 */
package com.cyvaria.ziyue.fragment;

final class ChatRefreshRunnable implements Runnable {
    private final ChatConversationFragment fragment;

    private ChatRefreshRunnable(ChatConversationFragment fragment) {

        this.fragment = fragment;
    }

    public static Runnable create(ChatConversationFragment fragment) {
        return new ChatRefreshRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.resetAdapter();
    }
}
