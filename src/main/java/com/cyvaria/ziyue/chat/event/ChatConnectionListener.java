/*
 * On connecting to chat, either signals ChatManager that its data is ready, when groups and
 * contacts are both already loaded, or fetches whatever is missing and leaves the signal to those
 * load callbacks. Subclasses get onConnectCompleted after either branch and receive disconnect
 * codes unchanged.
 */
package com.cyvaria.ziyue.chat.event;

import com.easemob.EMConnectionListener;
import com.cyvaria.ziyue.chat.ChatManager;
import com.cyvaria.ziyue.manager.ExecutorProvider;
import com.cyvaria.ziyue.utils.DebugLog;

/**
 * 连接状态监听
 */
public abstract class ChatConnectionListener implements EMConnectionListener {

    /**
     * Package-visible so that the load callbacks log under the same tag.
     */
    final static String TAG = ChatConnectionListener.class.getSimpleName();

    public abstract void onConnectCompleted();

    public abstract void onDisconnectedWithCode(int errorCode);

    @Override
    public void onConnected() {

        boolean hasGroups = ChatManager.getInstance().isGroupsLoaded();
        boolean hasContacts = ChatManager.getInstance().isContactsLoaded();
        DebugLog.logDebug(TAG, hasGroups + "");
        DebugLog.logDebug(TAG, hasContacts + "");
        if (hasGroups && hasContacts) {
            // Readiness is signalled from an executor thread rather than on the thread running
            // this callback.
            Runnable r = ConnectedSyncTask.getInstance();
            ExecutorProvider.getInstance().execute(r);
        } else {
            if (!hasGroups) {
                loadGroups();
            }

            if (!hasContacts) {
                loadContacts();
            }

            // The blacklist flag is checked only in this branch, that is, when groups or contacts
            // were missing.
            if (!ChatManager.getInstance().isBlacklistLoaded()) {
                loadBlacklist();
            }
        }
        // Called right after the work is dispatched, whichever branch ran.
        onConnectCompleted();
    }

    static void notifyChatManagerReady() {
        // 加载完毕，通知ChatManager
        ChatManager.getInstance().notifyDataReady();
    }

    @Override
    public void onDisconnected(int i) {
        onDisconnectedWithCode(i);
    }

    static void loadGroups() {
        // 加载群组数据
        ChatManager.getInstance().fetchGroups(new LoadGroupsCallback());
    }

    static void loadContacts() {
        ChatManager.getInstance().fetchContacts(new LoadFriendsCallback());
    }

    static void loadBlacklist() {
        ChatManager.getInstance().fetchBlacklist(new LoadBlacklistCallback());
    }
}
