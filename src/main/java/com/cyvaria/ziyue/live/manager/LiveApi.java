package com.cyvaria.ziyue.live.manager;

import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.LiveInfo;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 直播相关接口
 */
public interface LiveApi {

    /**
     * 主播的直播间信息(开播前)
     *
     * @param personId 主播的personId
     */
    @GET("api/live/person/{personId}")
    Observable<HttpResult<LiveInfo>> getAnchorLive(@Path("personId") String personId);

    /**
     * 开始一场直播, 返回推流地址、直播id和弹幕群组id
     *
     * @param personId        主播的personId
     * @param title           直播标题
     * @param liveDescription 直播间简介, 可为空
     * @param liveCover       封面图片地址
     */
    @FormUrlEncoded
    @POST("api/live/person/{personId}")
    Observable<HttpResult<LiveInfo>> createLive(@Path("personId") String personId, @Field("title") String title,
                                                @Field("liveDescription") String liveDescription,
                                                @Field("liveCover") String liveCover);

    /**
     * 某场直播的信息
     *
     * @param liveId currentLiveId
     */
    @GET("api/live/{liveId}")
    Observable<HttpResult<LiveInfo>> getLive(@Path("liveId") String liveId);

    /**
     * 直播结束后的统计(点赞数、观看数)
     *
     * @param liveId currentLiveId
     */
    @GET("api/live/{liveId}/complete")
    Observable<HttpResult<LiveInfo>> getLiveComplete(@Path("liveId") String liveId);

    /**
     * 点赞
     *
     * @param liveId currentLiveId
     */
    @POST("api/live/{liveId}/favorite")
    Observable<HttpResult<Object>> favoriteLive(@Path("liveId") String liveId);

    /**
     * 给主播送礼物, 返回送出后剩余的子曰币; 子曰币不足时 code 为 10001
     *
     * @param liveId   currentLiveId
     * @param giftId   礼物id
     * @param anchorId 主播id
     * @param count    数量
     */
    @FormUrlEncoded
    @POST("api/live/{liveId}/gift")
    Observable<HttpResult<Integer>> sendGift(@Path("liveId") String liveId, @Field("giftId") String giftId,
                                             @Field("anchorId") String anchorId, @Field("count") int count);

    /**
     * 直播间详情(机构简介、直播间简介), 按首页直播banner的id查询
     *
     * @param bannerId bannerId
     */
    @GET("api/live/banner/{bannerId}")
    Observable<HttpResult<LiveInfo>> getBannerLive(@Path("bannerId") String bannerId);

    /**
     * 直播流的状态以及在线人数、点赞数、礼物数
     *
     * @param streamId 直播流id
     * @param deviceId 设备id
     */
    @GET("api/live/stream/{streamId}")
    Observable<HttpResult<LiveInfo>> getStream(@Path("streamId") String streamId, @Query("deviceId") String deviceId);
}
