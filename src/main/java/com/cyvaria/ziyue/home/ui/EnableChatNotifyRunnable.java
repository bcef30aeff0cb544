/*
 * A single shared, stateless Runnable that turns chat notifications on by calling
 * ChatConnectionListener.enableChatNotify each time it is run.
 */
package com.cyvaria.ziyue.home.ui;

final class EnableChatNotifyRunnable implements Runnable {

    private static final EnableChatNotifyRunnable instance = new EnableChatNotifyRunnable();

    private EnableChatNotifyRunnable() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        MainActivity.ChatConnectionListener.enableChatNotify();
    }
}
