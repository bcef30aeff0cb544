/*
 * Runnable that asks the chat home activity to refresh its contact fragment when run. create is
 * the only way to build one.
 */
package com.cyvaria.ziyue.chat.activity;

/**
 * 刷新联系人界面
 * @see ChatHomeActivity
 *
 */
final class ChatHomeLoadTask implements Runnable {

    private final ChatHomeActivity activity;

    private ChatHomeLoadTask(ChatHomeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(ChatHomeActivity activity) {
        return new ChatHomeLoadTask(activity);
    }

    @Override
    public void run() {
        activity.refreshContactFragment();
    }
}
