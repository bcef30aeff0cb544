/*
 * Kinds of shareable card. getName gives each kind a bracketed Chinese label, and getValue gives
 * the name of the matching MessageType constant.
 */
package com.cyvaria.ziyue.chat.model;

/**
 * 名片类型
 */
public enum ShareCardType {
    /**班级名片*/
    ClASS,
    /**个人名片*/
    PERSON,
    /**话题名片*/
    TOPIC,
    /**活动名片*/
    ACTIVITY,
    /**视频名片*/
    VIDEO;
    
    /**
     * Every one of the five constants has its own case, so the null default is never returned.
     */
    public String getName(){
        String name = null;
        switch (this) {
        case ClASS:
            name = "[班级名片]";
            break;
        case PERSON:
            name = "[个人名片]";
            break;
        case TOPIC:
            name = "[话题分享]";
            break;
        case ACTIVITY:
            name = "[活动分享]";
            break;
        case VIDEO:
            name = "[视频分享]";
            break;
        }
        return name;
    }
    
    /**
     * Returns the MessageType constant name as a string, so ClASS maps to CLASS_CARD and TOPIC
     * maps to TOPICS_MESSAGE. Each string equals what MessageType.getValue returns for that
     * constant.
     */
    public String getValue(){
        String value = null;
        switch (this) {
        case ClASS:
            value = "CLASS_CARD";
            break;
        case PERSON:
            value = "PERSON_CARD";
            break;
        case TOPIC:
            value = "TOPICS_MESSAGE";
            break;
        case ACTIVITY:
            value = "ACTIVITY_MESSAGE";
            break;
        case VIDEO:
            value = "VIDEO_MESSAGE";
            break;
        }
        return value;
    }
    
}
