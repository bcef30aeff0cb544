package com.cyvaria.ziyue.model;

/**
 * Banner
 */
public class Banner {
    public String videoId;
    public String activityId;
    public String streamId;
    /**
     * 直播地址
     */
    public String rtmpLiveUrl;
    public String bannerId;//Banner编号
    public String name;//Banner名称
    public String title;//新闻控件标题
    public String picture;//图片名称
    /**
     * fetchType tells whether visitUrl opens inside the app (NATIVE) or externally (WEB).
     */
    public FetchType fetchType;//访问地址类型 详见FetchType
    public String visitUrl;//访问地址
    public BannerType bannerType;//Banner类型
    public String onLineNum;//在线人数
    public String liveTimeStr;//直播时间
    /**
     * Only meaningful for LIVE banners, along with rtmpLiveUrl and onLineNum.
     */
    public StreamStatus streamStatus;//直播状态
    public String imageUrl;//图片地址
    public String groupId;
}
