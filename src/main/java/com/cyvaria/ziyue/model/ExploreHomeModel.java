package com.cyvaria.ziyue.model;

import java.util.List;

/**
 * 发现首页信息
 */
public class ExploreHomeModel {
    public Competition competition;//全国赛事
    /**
     * Hot items mix ActiveModel activities with TopicModel topics.
     */
    public List<ActiveModel> hotActivity;//追热点
    public List<TopicModel> hotArticle;//热门话题
    public List<ActivityTag> tags;//标签
    public List<ExploreBanner> bannerList;//广告
}
