/*
 * Wraps the live-streaming endpoints of LiveApi in one lazily created instance. Each public method
 * builds the Retrofit call and runs it through ResponseTransformer to unwrap HttpResult. It then
 * hands that call and the caller's subscriber to RetrofitClient.subscribe, returning the
 * Subscription so the caller can unsubscribe. checkStreamStatus and queryPlaybackStats both
 * forward to queryStream, so viewer and anchor hit the same stream endpoint.
 */
package com.cyvaria.ziyue.live.manager;

import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

/**
 * 直播接口的单例封装, 每个请求都解开 HttpResult 后交给 subscriber (线程由 RetrofitClient.subscribe 决定)
 */
public class LiveManager {

    /**
     * The api proxy is created once, when the single instance is built, and every request method
     * shares it.
     */
    private LiveApi api = RetrofitClient.getRetrofit().create(LiveApi.class);

    /**
     * Private, so the only instance is the one held by Holder.
     */
    private LiveManager() {
    }

    /**
     * Holder idiom: the JVM initializes Holder, and with it INSTANCE, on the first getInstance
     * call, and class initialization is thread-safe without explicit locking.
     */
    private static class Holder {
        private static final LiveManager INSTANCE = new LiveManager();
    }

    public static LiveManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 主播开播前获取自己的直播间信息
     *
     * @param personId 主播的personId
     */
    public Subscription loadLiveInfo(Subscriber<LiveInfo> subscriber, String personId) {
        return RetrofitClient.subscribe(api.getAnchorLive(personId)
                .compose(new ResponseTransformer<LiveInfo>()), subscriber);
    }

    /**
     * 开始直播; 返回的 LiveInfo 带推流地址 publishUrl、currentLiveId 和弹幕群组 groupId
     */
    public Subscription createLive(Subscriber<LiveInfo> subscriber, String personId, String title,
                                   String liveDescription, String liveCover) {
        return RetrofitClient.subscribe(api.createLive(personId, title, liveDescription, liveCover)
                .compose(new ResponseTransformer<LiveInfo>()), subscriber);
    }

    /**
     * 某场直播的信息
     *
     * @param currentLiveId 直播id
     */
    public Subscription getLiveInfo(Subscriber<LiveInfo> subscriber, String currentLiveId) {
        return RetrofitClient.subscribe(api.getLive(currentLiveId)
                .compose(new ResponseTransformer<LiveInfo>()), subscriber);
    }

    /**
     * 直播结束页的点赞数和观看数
     *
     * @param currentLiveId 直播id
     */
    public Subscription getLiveCompleteInfo(Subscriber<LiveInfo> subscriber, String currentLiveId) {
        return RetrofitClient.subscribe(api.getLiveComplete(currentLiveId)
                .compose(new ResponseTransformer<LiveInfo>()), subscriber);
    }

    /**
     * 点赞
     *
     * @param currentLiveId 直播id
     */
    public Subscription likeLive(Subscriber<Object> subscriber, String currentLiveId) {
        // The payload is typed Object because only success or failure of the like matters to
        // callers.
        return RetrofitClient.subscribe(api.favoriteLive(currentLiveId)
                .compose(new ResponseTransformer<Object>()), subscriber);
    }

    /**
     * 送礼物, 成功时得到剩余的子曰币
     *
     * @param giftId        礼物id
     * @param anchorId      主播id
     * @param count         数量
     * @param currentLiveId 直播id
     */
    public Subscription sendGift(Subscriber<Integer> subscriber, String giftId, String anchorId, int count,
                                 String currentLiveId) {
        // The live id comes last in this method's parameters but first in LiveApi.sendGift, so it
        // is moved to the front here; the success value is the remaining coin balance.
        return RetrofitClient.subscribe(api.sendGift(currentLiveId, giftId, anchorId, count)
                .compose(new ResponseTransformer<Integer>()), subscriber);
    }

    /**
     * 直播间详情(机构简介、直播间简介等)
     *
     * @param bannerId 直播banner的id
     */
    public Subscription fetchLiveInfo(Subscriber<LiveInfo> subscriber, String bannerId) {
        // This queries by banner id, unlike getLiveInfo, which queries by live id.
        return RetrofitClient.subscribe(api.getBannerLive(bannerId)
                .compose(new ResponseTransformer<LiveInfo>()), subscriber);
    }

    /**
     * 观看端查询直播流状态(streamStatus)
     */
    public Subscription checkStreamStatus(Subscriber<LiveInfo> subscriber, String streamId, String deviceId) {
        // Same request as queryPlaybackStats; the two callers differ only in which LiveInfo fields
        // they read.
        return queryStream(subscriber, streamId, deviceId);
    }

    /**
     * 主播端查询在线人数、点赞数、礼物数
     */
    public Subscription queryPlaybackStats(Subscriber<LiveInfo> subscriber, String streamId, String deviceId) {
        return queryStream(subscriber, streamId, deviceId);
    }

    /**
     * 直播流的信息: 状态、播放地址、群组以及各项计数
     *
     * @param streamId 直播流id
     * @param deviceId 设备id
     */
    public Subscription queryStream(Subscriber<LiveInfo> subscriber, String streamId, String deviceId) {
        return RetrofitClient.subscribe(api.getStream(streamId, deviceId)
                .compose(new ResponseTransformer<LiveInfo>()), subscriber);
    }
}
