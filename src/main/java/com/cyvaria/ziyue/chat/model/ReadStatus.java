package com.cyvaria.ziyue.chat.model;

/**
 * 监听状态
 */
public enum ReadStatus {
    /**
     * 未监听
     */
    UNREAD,
    /**
     * 已监听
     */
    READ
}
