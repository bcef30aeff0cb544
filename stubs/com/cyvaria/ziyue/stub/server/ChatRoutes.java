// Stands in for the app's REST server (see ApiServer): friends and remarks by chat account
// (chat.api.ChatApi through chat.api.ChatRequestManager). The path names the asker's chat account,
// which must be the token's. Accepting a friend request makes both accounts contacts in the Easemob
// stand-in (the invitation sent with EMContactManager.addContact is answered for the chat account
// logged in, which is the asker's); deleting a friend ends it on both sides and drops the remark.
// Remarks are kept per person and come back as remarkName in the friend list (AccountRoutes.friends).
// Each class has a chat group (CLASS_GROUP) in the Easemob stand-in, made when its first member
// joins (SchoolRoutes.addMember) and joined by every later member; its id is the class's alias.
package com.cyvaria.ziyue.stub.server;

import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.stub.server.ApiServer.ApiError;
import com.cyvaria.ziyue.stub.server.ApiServer.Req;
import com.cyvaria.ziyue.stub.server.Store.Account;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

final class ChatRoutes {

    static void register(ApiServer r) {
        r.add("POST", "api/chat/{chatUsername}/friend/{friendChatUsername}", ChatRoutes::acceptFriend);
        r.add("DELETE", "api/chat/{chatUsername}/friend/{friendChatUsername}", ChatRoutes::deleteFriend);
        r.add("PUT", "api/chat/{chatUsername}/friend/{friendChatUsername}/remark", ChatRoutes::editRemark);
        r.add("PUT", "api/chat/{chatUsername}/group/{groupId}/remark", ChatRoutes::editGroupRemark);
    }

    /** The token's account, which must own the chat account in the path. */
    static Account asker(Req q) {
        Account a = q.me();
        if (!q.need("chatUsername").equals(a.person.chatUsername)) {
            throw new ApiError(ApiServer.FORBIDDEN, "无权访问");
        }
        return a;
    }

    static Account byChat(Store s, String chatUsername) {
        for (Account a : s.accounts.values()) {
            if (chatUsername.equals(a.person.chatUsername)) {
                return a;
            }
        }
        throw new ApiError(ApiServer.NOT_FOUND, "用户不存在");
    }

    /** The asker's chat account must be the one logged in to the chat stand-in. */
    static void chatSession(Account a) {
        if (!a.person.chatUsername.equals(EMChatManager.getInstance().getCurrentUser())) {
            throw new ApiError(ApiServer.BAD_STATE, "聊天账号未登录");
        }
    }

    static Object acceptFriend(Req q) {
        Account a = asker(q);
        Account friend = byChat(q.s, q.v("friendChatUsername"));
        chatSession(a);
        try {
            EMChatManager.getInstance().acceptInvitation(friend.person.chatUsername);
        } catch (EaseMobException e) {
            throw new ApiError(ApiServer.BAD_STATE, "没有该好友申请");
        }
        return null;
    }

    static Object deleteFriend(Req q) {
        Account a = asker(q);
        Account friend = byChat(q.s, q.v("friendChatUsername"));
        chatSession(a);
        try {
            EMContactManager.getInstance().deleteContact(friend.person.chatUsername);
        } catch (EaseMobException e) {
            throw new ApiError(ApiServer.BAD_STATE, "对方不是你的好友");
        }
        remarks(q.s, a).remove(friend.person.chatUsername);
        return null;
    }

    /** An empty remark removes it. */
    static Object editRemark(Req q) {
        Account a = asker(q);
        Account friend = byChat(q.s, q.v("friendChatUsername"));
        String remark = q.v("remarkName");
        if (Store.empty(remark)) {
            remarks(q.s, a).remove(friend.person.chatUsername);
        } else {
            remarks(q.s, a).put(friend.person.chatUsername, remark.trim());
        }
        return null;
    }

    /** My nickname in a group, kept under "group:" + groupId. */
    static Object editGroupRemark(Req q) {
        Account a = asker(q);
        String remark = q.v("remarkName");
        if (Store.empty(remark)) {
            remarks(q.s, a).remove("group:" + q.v("groupId"));
        } else {
            remarks(q.s, a).put("group:" + q.v("groupId"), remark.trim());
        }
        return null;
    }

    /** Puts a new class member into the class's chat group, making the group for the first one. */
    static void joinClassGroup(Store s, String classId, Account a) {
        com.cyvaria.ziyue.model.Clazz c = s.classes.get(classId);
        try {
            if (c.alias == null) {
                String desc = URLEncoder.encode(ApiServer.GSON.toJson(Store.obj("id", classId, "group_ver", "1", "group_type", "CLASS_GROUP")), "UTF-8");
                c.alias = EMGroupManager.getInstance().createGroupOnServer(c.className, desc, a.person.chatUsername, null).getGroupId();
            } else {
                EMGroupManager.getInstance().addUsersToGroup(c.alias, new String[]{a.person.chatUsername});
            }
        } catch (EaseMobException | java.io.UnsupportedEncodingException e) {
            throw new ApiError(ApiServer.BAD_STATE, "班级群加入失败: " + e.getMessage());
        }
    }

    static Map<String, String> remarks(Store s, Account a) {
        return s.remarks.computeIfAbsent(a.id, k -> new HashMap<>());
    }

    /** The person as the viewer sees it: with the viewer's remark for it. */
    static Person remarked(Store s, Account viewer, Account a) {
        Person p = s.person(a);
        p.remarkName = remarks(s, viewer).get(a.person.chatUsername);
        return p;
    }

    private ChatRoutes() {
    }
}
