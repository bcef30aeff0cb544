package com.cyvaria.ziyue.model;

/**
 * Banner类型
 */
public enum BannerType {
    /**
     * ANSWER is the entry for a quiz banner.
     */
    TOPIC, ACTIVITY, ARTICLE, LIVE, VIDEO, ANSWER;//广告类型 answer 答题
}
