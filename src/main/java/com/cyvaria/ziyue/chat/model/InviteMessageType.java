package com.cyvaria.ziyue.chat.model;

/**
 * 聊天邀请类型
 */
public enum InviteMessageType {
    /**
     * 收到入好友邀请
     */
    FRIEND_INVITE,
    /**
     * "收到入班邀请或添加邀请",
     */
    CLASS_GROUP_INVITE;
}
