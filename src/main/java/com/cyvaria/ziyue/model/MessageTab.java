/*
 * Two tabs that messages are split into: comments and notices.
 */
package com.cyvaria.ziyue.model;

public enum MessageTab {

    COMMENT,

    NOTICE

}
