/*
 * The message categories; the constant order fixes their ordinal values.
 */
package com.cyvaria.ziyue.model;

/**
 * 消息类型
 */
public enum ZiyueMessage {
    FEEDBACK,
    ARTICLE_COMMENT,
    ACTIVITY_COMMENT,
    ACTIVITY_TICKET
}
