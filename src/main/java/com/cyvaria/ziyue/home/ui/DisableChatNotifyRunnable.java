/*
 * A single shared, stateless Runnable that turns chat notifications off by calling
 * ChatConnectionListener.disableChatNotify each time it is run.
 */
package com.cyvaria.ziyue.home.ui;

final class DisableChatNotifyRunnable implements Runnable {

    private static final DisableChatNotifyRunnable instance = new DisableChatNotifyRunnable();

    private DisableChatNotifyRunnable() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        MainActivity.ChatConnectionListener.disableChatNotify();
    }
}
