/*
 * A single stateless Runnable, reused for every connection, that tells ChatManager its data is
 * ready when an executor runs it.
 */
package com.cyvaria.ziyue.chat.event;

final class ConnectedSyncTask implements Runnable {
    private static final ConnectedSyncTask instance = new ConnectedSyncTask();

    private ConnectedSyncTask() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        ChatConnectionListener.notifyChatManagerReady();
    }
}
