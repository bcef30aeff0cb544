package com.cyvaria.ziyue.model;

import java.io.Serializable;

/**
 * Fixed serialVersionUID keeps saved instances readable after compatible field changes.
 */
public class TopicModel implements Serializable {
    private static final long serialVersionUID = 5548566414217710818L;
    public String articleId;//文章标识
    /**
     * Stored as an int flag, 0 or 1, rather than a boolean.
     */
    public int haveFav;//0:未收藏;1:已收藏
    public String collectionId;//文章收藏标识
    public String title;//标题
    public String createTime;//创建时间
    public String description;//摘要
    public String picture;//图片
    public String content;//正文
    public String tags;//标签标识
    public String tagName;//标签名字
    /**
     * favCount and viewCount are longs, but commentCount is a string.
     */
    public long favCount;//点赞数量
    public long viewCount;//浏览数量
    public String commentId;//评论标识
    public String commentCount;//评论数量
    public String shareUrl;//分享地址
    public String fetchUrl;//显示热门图片地址
    public String color;//背景颜色
    public String author;//作者
    public String authorHeadPic;//作者头像
    public String personId;//作者标识
    public String personName;//作者名字
    public String personHeadPic;//作者头像
    public ReportingType reportingType;//举报类型
    //以下为评论字段
    public String atCommentId;//被@的评论标识
    public String atPersonName;//被@的用户名
}
