package com.cyvaria.ziyue.model;

/**
 * 评论业务类型
 */
public enum CommentTarget {
    /**
     * The short codes are sent as enum names, so renaming one changes the value sent.
     */
    AR,//文章详情评论
    ZCA,//紫月荟话题详情评价
    ZCT,//助教申请评语,
    ZA //活动评论
}
