package com.cyvaria.ziyue.model;

/**
 * 分享类型
 */
public enum ShareType {
    /**
     * Kinds of content that can be shared.
     */
    ACTIVITY,//分享活动
    EXAM,//分享考试信息
}
