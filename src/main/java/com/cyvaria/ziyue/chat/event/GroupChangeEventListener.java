/*
 * Handles chat SDK group events for subclasses. For a group that the local group list already
 * knows, an invitation makes sure a group-chat conversation exists and reports when one was added.
 * Removal, destruction and declined join requests are passed to abstract hooks, and the remaining
 * events are only logged.
 */
package com.cyvaria.ziyue.chat.event;

import com.easemob.EMGroupChangeListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.cyvaria.ziyue.db.InviteMessageDao;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.Hashtable;

/**
 * 群聊成员变化监听
 */
public abstract class GroupChangeEventListener implements EMGroupChangeListener {

    private InviteMessageDao inviteMessgeDao;

    public GroupChangeEventListener() {
        inviteMessgeDao = new InviteMessageDao(AppUtils.getAppContext());
    }

    public abstract void onGroupConversationAdded();

    public abstract void onRemovedFromGroup(String groupId, String groupName);

    public abstract void onApplicationDeclinedNotice(String groupId,
                                                     String groupName,
                                                     String applyer,
                                                     String reason);

    public abstract void onGroupDestroyed(String groupId, String groupName);

    @Override
    public void onInvitationReceived(String groupId,
                                     String groupName,
                                     String inviter,
                                     String reason) {

        System.out.println("onInvitationReceived");
        boolean hasGroup = false;
        // Linear scan of the locally known groups; an invitation for a group not in this list is
        // only logged.
        for (EMGroup group : EMGroupManager.getInstance().getAllGroups()) {
            if (group.getGroupId().equals(groupId)) {
                hasGroup = true;
                break;
            }
        }
        if (!hasGroup) {
            System.out.println(groupId + ":onInvitationReceived hasNoGroup");
        } else {
            // Looks up the conversation by group id so that an existing one is left alone.
            Hashtable<String, EMConversation> conversations = EMChatManager
                    .getInstance().getAllConversations();
            EMConversation conversation = conversations.get(groupId);
            if (conversation == null) {
                // Created as a group-chat conversation and put into the map returned by
                // getAllConversations under the same group id.
                conversation = EMChatManager.getInstance()
                        .getConversationByType(groupId,
                                EMConversation.EMConversationType.GroupChat);
                conversations.put(groupId, conversation);
                // The hook fires only when a conversation was just created, not for invitations to
                // groups that already had one.
                onGroupConversationAdded();
            }
        }
    }

    @Override
    public void onInvitationAccpted(String groupId, String inviter, String reason) {
        // Accepted and declined invitations are only logged.
        System.out.println("onInvitationAccpted");
    }

    @Override
    public void onInvitationDeclined(String groupId, String invitee, String reason) {
        System.out.println("onInvitationDeclined");
    }

    @Override
    public void onUserRemoved(String groupId, String groupName) {
        System.out.println("onUserRemoved");
        // The group id and name are forwarded exactly as received.
        onRemovedFromGroup(groupId, groupName);
    }

    @Override
    public void onGroupDestroy(String groupId, String groupName) {
        System.out.println("onGroupDestroy");
        // 群被解散
        onGroupDestroyed(groupId, groupName);
    }

    @Override
    public void onApplicationReceived(String groupId,
                                      String groupName,
                                      String applyer,
                                      String reason) {
        // Join requests and acceptances are only logged, with no state change.
        System.out.println("onApplicationReceived");

    }

    @Override
    public void onApplicationAccept(String groupId,
                                    String groupName,
                                    String accepter) {
        System.out.println("onApplicationAccept");

    }

    /**
     * Forwards all four arguments in order, with the decliner in the third position.
     */
    @Override
    public void onApplicationDeclined(String groupId,
                                      String groupName,
                                      String decliner,
                                      String reason) {
        // 加群请求被拒绝
        onApplicationDeclinedNotice(groupId, groupName, decliner, reason);
    }
}
