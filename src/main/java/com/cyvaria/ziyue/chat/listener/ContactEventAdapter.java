/*
 * Reduces ContactEventListener's callbacks to two abstract events. An incoming invite is passed on
 * unchanged to onContactInvited. A newly added friend is turned into a fresh invite record for
 * onContactAgreed. The other three callbacks are empty, so added contacts, invite updates and
 * deletions are dropped unless a subclass overrides them.
 */
package com.cyvaria.ziyue.chat.listener;

import com.cyvaria.ziyue.chat.event.ContactEventListener;
import com.cyvaria.ziyue.chat.model.InviteMesageStatus;
import com.cyvaria.ziyue.chat.model.InviteMessage;
import com.cyvaria.ziyue.chat.model.InviteMessageType;

import java.util.List;
import java.util.UUID;

/**
 * 联系人变化监听: 好友申请由 ContactEventListener 保存并通知后交给 onContactInvited,
 * 对方同意申请时交给 onContactAgreed
 */
public abstract class ContactEventAdapter extends ContactEventListener {

    /**
     * 收到好友申请 (已保存)
     */
    public abstract void onContactInvited(InviteMessage message);

    /**
     * 对方同意了好友申请
     */
    public abstract void onContactAgreed(InviteMessage message);

    @Override
    public void onInviteReceived(InviteMessage message) {
        onContactInvited(message);
    }

    @Override
    public void onFriendAdded(String username) {
        // The record is built here, not loaded: a random UUID as its id, from set to the new
        // friend, type FRIEND_INVITE, the current time and status BEAGREED. This method does not
        // store it anywhere.
        InviteMessage message = new InviteMessage();
        message.id = UUID.randomUUID().toString();
        message.from = username;
        message.type = InviteMessageType.FRIEND_INVITE;
        message.time = System.currentTimeMillis();
        message.status = InviteMesageStatus.BEAGREED;
        onContactAgreed(message);
    }

    @Override
    public void onContactsAdded(List<String> usernames) {
    }

    @Override
    public void onInviteUpdated(InviteMessage message) {
    }

    @Override
    public void onContactsDeleted(List<String> usernames) {
    }
}
