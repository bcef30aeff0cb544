// Stand-in for the Easemob chat SDK 2.x (not served by any registry): the chat groups, kept in
// memory for the whole process (static singleton). getGroup and getAllGroups show the groups the
// logged-in account belongs to. Groups are made with createPublicGroup (the real SDK's name; the
// app's server stand-in and tests call it, no login needed) or createGroupOnServer (the chat
// server's call, for the app's server stand-in), and grow with addUsersToGroup; each member other
// than the creator is told through EMGroupChangeListener.onInvitationReceived when it is the
// logged-in account, or at its next login.
package com.easemob.chat;

import com.easemob.EMGroupChangeListener;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class EMGroupManager {

    private static final EMGroupManager INSTANCE = new EMGroupManager();

    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    /**
     * Makes a group of the logged-in account (if any) and the given accounts. With
     * needApprovalRequired, joinGroup is refused.
     */
    public EMGroup createPublicGroup(String groupName, String desc, String[] members,
                                     boolean needApprovalRequired) throws EaseMobException {
        EMChatManager chat = EMChatManager.getInstance();
        final String owner = chat.currentUser();
        final EMGroup group = new EMGroup(String.valueOf(ids.incrementAndGet()));
        group.groupName = groupName;
        group.description = desc;
        group.owner = owner;
        group.needApproval = needApprovalRequired;
        if (owner != null) {
            group.members.add(owner);
        }
        if (members != null) {
            for (String member : members) {
                if (!chat.hasAccount(member)) {
                    throw new EaseMobException("no such user: " + member);
                }
                if (!group.members.contains(member)) {
                    group.members.add(member);
                }
            }
        }
        synchronized (groups) {
            groups.put(group.getGroupId(), group);
        }
        for (String member : group.getMembers()) {
            if (!member.equals(owner)) {
                chat.deliver(member, new Runnable() {
                    @Override
                    public void run() {
                        for (EMGroupChangeListener listener : listeners) {
                            listener.onInvitationReceived(group.getGroupId(), group.getGroupName(), owner, null);
                        }
                    }
                });
            }
        }
        return group;
    }

    /**
     * The chat server's own call (no SDK member; the app's server stand-in keeps one group per
     * class with it): a group owned by owner with the given accounts, no login needed. Members
     * other than the owner are told as with createPublicGroup.
     */
    public EMGroup createGroupOnServer(String groupName, String desc, String owner, String[] members) throws EaseMobException {
        EMChatManager chat = EMChatManager.getInstance();
        if (!chat.hasAccount(owner)) {
            throw new EaseMobException("no such user: " + owner);
        }
        EMGroup group = new EMGroup(String.valueOf(ids.incrementAndGet()));
        group.groupName = groupName;
        group.description = desc;
        group.owner = owner;
        group.members.add(owner);
        synchronized (groups) {
            groups.put(group.getGroupId(), group);
        }
        addUsersToGroup(group.getGroupId(), members);
        return group;
    }

    /**
     * Adds accounts to a group; each new member is told through onInvitationReceived when it is
     * the logged-in account, or at its next login. The real SDK lets only the owner call it; the
     * stand-in does not check the caller (the app's server stand-in calls it).
     */
    public void addUsersToGroup(String groupId, String[] newMembers) throws EaseMobException {
        EMChatManager chat = EMChatManager.getInstance();
        final EMGroup group = existing(groupId);
        List<String> added = new ArrayList<>();
        synchronized (group) {
            for (String member : newMembers == null ? new String[0] : newMembers) {
                if (!chat.hasAccount(member)) {
                    throw new EaseMobException("no such user: " + member);
                }
                if (!group.members.contains(member)) {
                    group.members.add(member);
                    added.add(member);
                }
            }
        }
        for (String member : added) {
            chat.deliver(member, new Runnable() {
                @Override
                public void run() {
                    for (EMGroupChangeListener listener : listeners) {
                        listener.onInvitationReceived(group.getGroupId(), group.getGroupName(), group.owner, null);
                    }
                }
            });
        }
    }

    /**
     * The group, if the logged-in account is a member; otherwise null.
     */
    public EMGroup getGroup(String groupId) {
        EMGroup group = stored(groupId);
        return group != null && group.isMember(EMChatManager.getInstance().currentUser()) ? group : null;
    }

    public List<EMGroup> getAllGroups() {
        String user = EMChatManager.getInstance().currentUser();
        List<EMGroup> result = new ArrayList<>();
        synchronized (groups) {
            for (EMGroup group : groups.values()) {
                if (group.isMember(user)) {
                    result.add(group);
                }
            }
        }
        return result;
    }

    /**
     * Groups are held in memory, so there is nothing to load.
     */
    public void loadAllGroups() {
    }

    public void joinGroup(String groupId) throws EaseMobException {
        String user = EMChatManager.getInstance().requireUser();
        EMGroup group = existing(groupId);
        synchronized (group) {
            if (group.needApproval) {
                throw new EaseMobException("group " + groupId + " needs the owner's approval");
            }
            if (!group.members.contains(user)) {
                group.members.add(user);
            }
        }
    }

    public void exitFromGroup(String groupId) throws EaseMobException {
        String user = EMChatManager.getInstance().requireUser();
        EMGroup group = existing(groupId);
        synchronized (group) {
            if (!group.members.contains(user)) {
                throw new EaseMobException(user + " is not in group " + groupId);
            }
            if (user.equals(group.owner)) {
                throw new EaseMobException("the owner cannot leave group " + groupId);
            }
            group.members.remove(user);
        }
    }

    public EMGroup getGroupFromServer(String groupId) throws EaseMobException {
        return existing(groupId).copy();
    }

    public void createOrUpdateLocalGroup(EMGroup group) {
        synchronized (groups) {
            EMGroup stored = groups.get(group.getGroupId());
            if (stored == null) {
                groups.put(group.getGroupId(), group.copy());
            } else if (stored != group) {
                stored.update(group);
            }
        }
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    EMGroup stored(String groupId) {
        synchronized (groups) {
            return groups.get(groupId);
        }
    }

    private EMGroup existing(String groupId) throws EaseMobException {
        EMGroup group = stored(groupId);
        if (group == null) {
            throw new EaseMobException("no such group: " + groupId);
        }
        return group;
    }
}
