/*
 * Carries one friend or class-group invite: the sender, the group id and name, the time, status,
 * type, read state and verification message.
 */
package com.cyvaria.ziyue.chat.model;

/**
 * 聊天好友邀请信息的对象
 */
public class InviteMessage{

    public InviteMessage() {
    }
    /*
    通知栏中相应的Nid
     */
    public String id;
    /**
     * 入群或好友申请人的userName
     */
    public String from;
    /**
     * 群聊的话即是群id
     */
    public String groupId;
    /**
     * 群聊名称
     */
    public String groupName;
    /**
     * 邀请的时间
     */
    public long time;
    /**
     * Where the invite stands, seen from either the other side or this user.
     */
    public InviteMesageStatus status;
    /**
     * 事件类型（入群、入好友）
     */
    public InviteMessageType type;
    /**
     * 已监听 or 未监听
     */
    public ReadStatus readStatus;
    /**
     * 验证信息
     */
    public String reason;
}
