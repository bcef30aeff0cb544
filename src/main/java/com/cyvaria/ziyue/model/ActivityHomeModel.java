package com.cyvaria.ziyue.model;

import java.util.List;

/**
 * 活动首页
 */
public class ActivityHomeModel {
    /**
     * 轮播
     */
    public List<ActiveModel> banner;
    /**
     * 专题
     */
    public List<ActiveModel> custom;
    /**
     * 优选活动
     */
    public List<ActiveModel> great;
    /**
     * 标签集合
     */
    public List<ActivityTag> tags;
}
