// Stand-in for the Easemob chat SDK 2.x (not served by any registry): a chat group with its name,
// description, owner and member accounts.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    private final String groupId;
    String groupName;
    String description;
    String owner;
    boolean needApproval;
    final List<String> members = new ArrayList<>();

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    /**
     * A detached copy, as a server answer would be.
     */
    synchronized EMGroup copy() {
        EMGroup copy = new EMGroup(groupId);
        copy.update(this);
        return copy;
    }

    synchronized void update(EMGroup from) {
        groupName = from.groupName;
        description = from.description;
        owner = from.owner;
        needApproval = from.needApproval;
        List<String> names = from.getMembers();
        members.clear();
        members.addAll(names);
    }

    public String getGroupId() {
        return groupId;
    }

    public synchronized String getGroupName() {
        return groupName;
    }

    public synchronized String getDescription() {
        return description;
    }

    public synchronized int getAffiliationsCount() {
        return members.size();
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    synchronized boolean isMember(String username) {
        return username != null && members.contains(username);
    }
}
