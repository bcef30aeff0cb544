package com.cyvaria.ziyue.model;

/**
 * 收藏详情
 */
public class CollectionModel {
    public String businessId;
    public String collectionId;//收藏id
    public String createTime;//创建时间
    /**
     * Stored as a raw string here, while Banner holds the FetchType enum.
     */
    public String fetchType;//拉取类型 详见FetchType
    public String personId;//收藏人Id
    public String title;//标题
    public String type;//集合类型
    /**
     * Which of video, article or activity is filled depends on type.
     */
    public Video video;
    public Article article;
    public ActiveModel activity;
    public String picture;//图片路径
    public String fromName;//来源
    public String url;
}
