/*
 * Result handler for the blacklist fetch. On success it stores the list through the SDK contact
 * manager and marks the blacklist loaded; on error it clears the loaded flag.
 */
package com.cyvaria.ziyue.chat.event;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMContactManager;
import com.cyvaria.ziyue.chat.ChatManager;

import java.util.List;

final class LoadBlacklistCallback implements EMValueCallBack {
    @Override
    public void onSuccess(Object t) {
        // The SDK result is cast, unchecked, to a list of usernames.
        onBlacklistLoaded((List<String>) t);
    }

    public void onBlacklistLoaded(List<String> blacklist) {
        // 保存
        EMContactManager.getInstance().saveBlackList(blacklist);
        ChatManager.getInstance().setBlacklistLoaded(true);
    }

    @Override
    public void onError(int i, String s) {
        ChatManager.getInstance().setBlacklistLoaded(false);
    }
}
