/*
 * When run, calls notifyAdapterChanged on the conversation fragment. This lets the notification be
 * queued, for example on a handler, and run later.
 */
package com.cyvaria.ziyue.fragment;

final class ChatReloadRunnable implements Runnable {
    private final ChatConversationFragment fragment;

    private ChatReloadRunnable(ChatConversationFragment fragment) {

        this.fragment = fragment;
    }

    public static Runnable create(ChatConversationFragment fragment) {
        return new ChatReloadRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.notifyAdapterChanged();
    }
}
