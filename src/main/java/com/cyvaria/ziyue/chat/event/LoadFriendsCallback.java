/*
 * Result handler for the contact fetch: saves the usernames on an executor, marks contacts loaded,
 * and calls notifyDataReady when groups are loaded too.
 */
package com.cyvaria.ziyue.chat.event;

import com.easemob.EMValueCallBack;
import com.cyvaria.ziyue.chat.ChatManager;
import com.cyvaria.ziyue.manager.ExecutorProvider;
import com.cyvaria.ziyue.utils.DebugLog;

import java.util.List;

final class LoadFriendsCallback implements EMValueCallBack {
    @Override
    public void onSuccess(Object t) {
        onContactsLoaded((List<String>) t);
    }

    public void onContactsLoaded(List<String> usernames) {
        DebugLog.logDebug(ChatConnectionListener.TAG, usernames + "");
        // 更新到缓存
        ExecutorProvider.getInstance().execute(new SaveFriendsTask(this, usernames));

        // 加载完毕
        ChatManager.getInstance().setContactsLoaded(true);

        // Mirrors LoadGroupsCallback: whichever of the two finds the other flag already set
        // signals readiness.
        if (ChatManager.getInstance().isGroupsLoaded()) {
            ChatManager.getInstance().notifyDataReady();
        }
    }

    @Override
    public void onError(int i, String s) {
        ChatManager.getInstance().setContactsLoaded(false);
    }
}
