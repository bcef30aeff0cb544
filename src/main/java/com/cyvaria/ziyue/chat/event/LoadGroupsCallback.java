/*
 * Result handler for the group fetch: marks groups loaded, logs the group list, and signals
 * readiness when contacts are also loaded. On error it clears the flag.
 */
package com.cyvaria.ziyue.chat.event;

import com.easemob.EMCallBack;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.cyvaria.ziyue.chat.ChatManager;
import com.cyvaria.ziyue.utils.DebugLog;

import java.util.List;

final class LoadGroupsCallback implements EMCallBack {
    @Override
    public void onSuccess() {
        // The flag is set before contacts are checked, so a contact load that finishes afterwards
        // sees groups as ready.
        ChatManager.getInstance().setGroupsLoaded(true);
        List<EMGroup> groups = EMGroupManager.getInstance().getAllGroups();
        DebugLog.logDebug(ChatConnectionListener.TAG, groups + "");
        if (ChatManager.getInstance().isContactsLoaded()) {
            ChatManager.getInstance().notifyDataReady();
        }
    }

    @Override
    public void onError(int i, String s) {
        ChatManager.getInstance().setGroupsLoaded(false);
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
