/*
 * Reduces group events to one abstract onGroupChanged, called when a group conversation is added.
 * Removal from a group and declined applications do nothing unless a subclass overrides them.
 */
package com.cyvaria.ziyue.chat.listener;

import com.cyvaria.ziyue.chat.event.GroupChangeEventListener;

/**
 * 群组变化监听: 新的群会话加入时交给 onGroupChanged, 群被解散时交给 onGroupDestroyed
 */
public abstract class GroupEventAdapter extends GroupChangeEventListener {

    /**
     * 群组列表变了 (加入了新的群会话)
     */
    public abstract void onGroupChanged();

    @Override
    public void onGroupConversationAdded() {
        onGroupChanged();
    }

    @Override
    public void onRemovedFromGroup(String groupId, String groupName) {
    }

    @Override
    public void onApplicationDeclinedNotice(String groupId, String groupName, String applyer, String reason) {
    }
}
