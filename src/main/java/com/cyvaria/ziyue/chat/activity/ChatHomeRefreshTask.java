/*
 * Runnable that asks the chat home activity to refresh its conversation fragment when run. It is
 * built only through create.
 */
package com.cyvaria.ziyue.chat.activity;

/**
 * 刷新会话界面
 * @see ChatHomeActivity
 *
 */
final class ChatHomeRefreshTask implements Runnable {

    private final ChatHomeActivity activity;

    private ChatHomeRefreshTask(ChatHomeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(ChatHomeActivity activity) {
        return new ChatHomeRefreshTask(activity);
    }

    @Override
    public void run() {
        activity.refreshConversationFragment();
    }
}
