package com.cyvaria.ziyue.model;

/**
 * 请假类型
 */
public enum CheckType {
    ALL,//全部
    SINGLE;//单人
}
