package com.cyvaria.ziyue.model;

/**
 * 集合类型
 */
public enum CollectionType {
    ACTIVITY,//活动
    /**
     * ARTICLE stands for topics in this enum.
     */
    ARTICLE,//话题
    VIDEO//视频
}
