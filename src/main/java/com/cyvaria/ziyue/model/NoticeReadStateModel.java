/*
 * One person's read state for a notice: name, head picture and an unread flag.
 */
package com.cyvaria.ziyue.model;

/**
 * 通知 - 阅读状态
 */


public class NoticeReadStateModel {

    public String ownerPartyName;
    public String ownerPartyHeadPic;
    public boolean isUnread;
}
