package com.cyvaria.ziyue.model;

/**
 * Banner
 */
public class ExploreBanner {

    public String createTime;//创建时间
    public String title;//新闻标题
    public String picture;//发现图片路径
    public FetchType fetchType;
    public String fetchUrl;//访问地址
    /**
     * productId is used only for the competition entry.
     */
    public String productId;//紫月比赛productId
    public ExploreType type;//发现类型 详见ExploreType


}
