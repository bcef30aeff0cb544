/*
 * Maps notification type codes to display labels; null or any unknown code gets the system label.
 */
package com.cyvaria.ziyue.utils;

/**
 * 通知类型的显示名称
 */
public class MessageTypes {

    public static String getMessageTypeName(String type) {
        if ("CLASS_MESSAGE".equals(type)) {
            return "班级通知";
        } else if ("SCHOOL_MESSAGE".equals(type)) {
            return "学校通知";
        }
        return "系统通知";
    }
}
