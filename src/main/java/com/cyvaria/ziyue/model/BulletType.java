package com.cyvaria.ziyue.model;

/**
 * 直播间消息类型
 */
public enum BulletType {
    COMMENT,//弹幕消息
    FAVORITE, //点赞
    PROMPT, //错误提示
    ENTRY, //进入
    QUIT, //退出
    /**
     * LOGIN signals that the session timed out, not that someone logged in.
     */
    LOGIN, //登陆超时
    GIFT,//礼物
    ANCHOR_COMMENT//主播评论
}
