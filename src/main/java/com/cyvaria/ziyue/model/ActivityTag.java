package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

/**
 * 活动标签
 */
public class ActivityTag implements Serializable {
    /**
     * 标签id
     */
    public String tagId;
    /**
     * 标签名称
     */
    public String tagName;
    /**
     * 标签类型 详见ActivityTagType
     */
    public ActivityTagType tagType;
    /**
     * 标签url
     */
    public String url;
    /**
     * 比重
     */
    public String seqId;
    /**
     * 标签颜色
     */
    public String color;
    /**
     * 话题集合
     */
    public List<TopicModel> hotList;
    /**
     * 标签图片
     */
    public String imageUrl;
}
