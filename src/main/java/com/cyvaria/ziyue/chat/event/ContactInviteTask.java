/*
 * Delayed step of an incoming friend invite. If the sender is still on neither the server contact
 * list nor the local friend table, builds an unread invite and passes it first to handleNewInvite,
 * for storage and notification, then to the onInviteReceived hook.
 */
package com.cyvaria.ziyue.chat.event;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.cyvaria.ziyue.chat.model.InviteMesageStatus;
import com.cyvaria.ziyue.chat.model.InviteMessage;
import com.cyvaria.ziyue.chat.model.InviteMessageType;
import com.cyvaria.ziyue.chat.model.ReadStatus;

import java.util.UUID;

class ContactInviteTask implements Runnable {
    final String username;

    final ContactEventListener listener;

    ContactInviteTask(ContactEventListener contactEventListener, String s) {
        listener = contactEventListener;
        username = s;
    }

    @Override
    public void run() {
        try {
            // Checked again at run time because friendship may have changed during the delay
            // before this task runs.
            if (!EMChatManager.getInstance().getContactUserNames().contains(username) && listener.friendDao.getById
                    (username) == null) {
                InviteMessage inviteMessage = new InviteMessage();

                inviteMessage.id = UUID.randomUUID().toString();
                inviteMessage.from = username;
                inviteMessage.type = InviteMessageType.FRIEND_INVITE;
                inviteMessage.time = System.currentTimeMillis();
                inviteMessage.status = InviteMesageStatus.BEINVITEED;
                inviteMessage.readStatus = ReadStatus.UNREAD;
                // Stored and notified before the hook runs, so subclasses can read the invite back
                // from the table.
                listener.handleNewInvite(inviteMessage);
                listener.onInviteReceived(inviteMessage);
            } else {
                //已经是好友
                System.out.println("hasFriend");
            }
        } catch (EaseMobException e) {
            // On an SDK error no invite is created.
            e.printStackTrace();
        }

    }
}
