/*
 * Holds one article (干货): its ids, type code and that code's description, raw and formatted time
 * strings, content with separate CSS, sharing fields, counters, the current user's favourite flag
 * and similar articles. viewCount is a String, while commentCount, favCount and shareCount are
 * ints.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

/**
 * 干货
 */
public class Article {
    public String id;
    public String articleId;
    public String articleType;//文章类型 1:艺术资讯 2:亲子教育 3:校园风采
    public String articleTypeStr;//文章类型字符串描述 格式化编码为any ,0 : 全部
    public String name;
    public String createTime;
    /**
     * createTimeStr and updateTimeStr are kept beside the raw createTime and updateTime strings;
     * the class keeps the two forms separately and does not derive one from the other.
     */
    public String createTimeStr;
    public String picture;
    public String plan;
    public String title;
    public String collectionId;
    public String tags;
    public String updateTime;
    public String updateTimeStr;
    public String content;
    public String shareUrl;
    public String contentCss;
    /**
     * 分享标题
     */
    public String shareTitle;
    /**
     * 分享图片
     */
    public String sharePicture;
    /**
     * 分享介绍
     */
    public String shareDescription;
    /**
     * 文章作者
     */
    public String author;
    /**
     * 评论数
     */
    public int commentCount;
    /**
     * 关注数
     */
    public int favCount;
    /**
     * 分享数
     */
    public int shareCount;
    /**
     * 当前用户收藏状态
     */
    public boolean favStatus;

    /**
     * 相似文章列表
     */
    public List<SimilarArticle> sameArticleList;

    /**
     * 浏览量
     */
    public String viewCount;

    /**
     * 发布时间
     */
    public String publishTimeStr;
}
