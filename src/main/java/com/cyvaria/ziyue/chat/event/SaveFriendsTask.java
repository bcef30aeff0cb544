/*
 * Replaces the stored friend list on whatever executor thread runs it. It first deletes every
 * friend row, then saves the given usernames.
 */
package com.cyvaria.ziyue.chat.event;

import com.cyvaria.ziyue.db.FriendDao;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

class SaveFriendsTask implements Runnable {
    final LoadFriendsCallback callback;
    final List list;

    SaveFriendsTask(LoadFriendsCallback loadFriendsCallback, List usernames) {
        callback = loadFriendsCallback;
        list = usernames;
    }

    @Override
    public void run() {
        // 删除原有好友列表
        new FriendDao(AppUtils.getAppContext()).delete();
        // 插入新好友列表
        new FriendDao(AppUtils.getAppContext()).saveIds(list);
    }
}
