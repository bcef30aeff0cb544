/*
 * Names the chat message kinds; getValue returns the constant's own name, for example PERSON_CARD.
 */
package com.cyvaria.ziyue.chat.model;

/**
 * 聊天消息类型
 */
public enum MessageType {
    HOMEWORK,
    SCORE,
    WELCOME,
    PERSON_CARD,
    CLASS_CARD,
    TOPICS_MESSAGE,
    ACTIVITY_MESSAGE,
    VIDEO_MESSAGE;
    
    public String getValue(){
        return this.toString();
    }
}
