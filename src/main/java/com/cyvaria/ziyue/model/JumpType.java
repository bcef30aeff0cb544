/*
 * Ten named jump targets, from login through articles and videos to chat and live rooms.
 */
package com.cyvaria.ziyue.model;

public enum  JumpType {

    LOGIN,

    ACTIVITY,

    ARTICLE,

    VIDEO,

    EXAM, //升学统考

    LOCATION,

    CHAT_HOME,

    CHAT_ROOM,

    LIVE,

    LIVE_ROOM
}
