package com.cyvaria.ziyue.model;

import java.util.List;

/**
 * 发现首页
 */
public class DiscoveryHome {
    /**
     * 认识生财
     */
    public List<Video> videos;
    /**
     * 绘画直播
     */
    public List<LiveInfo> lives;
    /**
     * 名师轶事
     */
    public List<Lecturer> maestros;
    /**
     * 发现轮播
     */
    public List<Banner> banners;
    /**
     * 推荐
     */
    public List<Recommend> recommend;
    /**
     * 标签
     */
    public List<ActivityTag> tags;
    /**
     * 近期活动
     */
    public List<Banner> activitys;
    /**
     * 往期活动
     */
    public List<Banner> pastActivitys;
    /**
     * 文章
     */
    public List<Article> articles;
}
