package com.cyvaria.ziyue.chat.model;

/**
 * 聊天会话模式
 */
public enum  ConversationType {
    /**班级群聊 innerGroup**/
    CLASS_GROUP,
    /**单聊**/
    SINGLE_CHAT,
    /**新好友申请**/
    NEW_FRIENDS_APPLY,
    /**新群聊申请 入班邀请**/
    NEW_CLASS_APPLY,
    /**活动群聊**/
    ACTIVITY_GROUP,
    /**竞赛群聊**/
    COMPETITION_GROUP,
    /**观课群聊**/
    LIVE_GROUP;

    /**
     * Same as toString(): the constant name, e.g. LIVE_GROUP gives "LIVE_GROUP". Renaming a
     * constant changes every string built from it.
     */
    public String getName() {
        return this.toString();
    }

}
