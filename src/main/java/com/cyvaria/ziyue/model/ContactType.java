package com.cyvaria.ziyue.model;

/**
 * 联系人类型
 */
public enum ContactType {
    CLASS,//班级
    FRIEND//好友
}
