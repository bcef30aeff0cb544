package com.cyvaria.ziyue.model;

/**
 * 赛事
 */
public class Competition {
    /**
     * fetchUrl is the in-app path and shareUrl is the link used for sharing.
     */
    public String name;//名称
    public String picture;//比赛图片
    public String shareUrl;//分享地址
    public String fetchUrl;//访问路径
}
