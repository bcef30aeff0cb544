package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Lecturer;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoAll;
import com.cyvaria.ziyue.model.VideoComment;
import com.cyvaria.ziyue.model.VideoHome;
import com.cyvaria.ziyue.model.VideoTagType;
import com.cyvaria.ziyue.utils.RetrofitClient;

import e.g_2;
import e.o;
import e.p;

/**
 * Singleton facade over VideoApi. Each call unwraps the HttpResult envelope and subscribes through
 * RetrofitClient.
 */
public class VideoService {

    private VideoApi api;

    private VideoService() {
        api = RetrofitClient.getRetrofit().create(VideoApi.class);
    }

    /**
     * The holder idiom gives lazy, thread-safe construction.
     */
    public static VideoService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public p fetchVideoHome(o<VideoHome> subscriber) {
        g_2<VideoHome> observable =
                api.getVideoHome().a(new ResponseTransformer<VideoHome>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p fetchVideos(o<VideoAll> subscriber, VideoTagType subject,
                         int page, int perPage) {
        g_2<VideoAll> observable =
                api.getVideoList(subject, page, perPage).a(new ResponseTransformer<VideoAll>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * The keyWord argument is sent as the type query parameter of getPersonVideos.
     */
    public p searchVideos(o<HttpListResult<Video>> subscriber, String userId,
                          String keyWord, int page, int perPage) {
        g_2<HttpListResult<Video>> observable =
                api.getPersonVideos(userId, keyWord, page, perPage).a(new ResponseTransformer<HttpListResult<Video>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Uses the same api/video/list endpoint as fetchVideos and searchVideosByType, with string
     * type and sortType.
     */
    public p fetchVideoList(o<HttpListResult<Video>> subscriber, String type, String sortType,
                            int page, int perPage) {
        g_2<HttpListResult<Video>> observable =
                api.filterVideos(type, sortType, page, perPage)
                                        .a(new ResponseTransformer<HttpListResult<Video>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p searchVideosByType(o<HttpListResult<Video>> subscriber,VideoTagType type,String keyWord, int page, int perPage) {
        g_2<HttpListResult<Video>> observable =
                api.searchVideos(type,keyWord,  page, perPage).a(new ResponseTransformer<HttpListResult<Video>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }
    
    /**
     * deviceId is sent along with videoId as a query parameter.
     */
    public p fetchVideoDetail(o<Video> subscriber, String videoId, String deviceId) {
        g_2<Video> observable =
                api.getVideoDetail(videoId, deviceId).a(new ResponseTransformer<Video>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * The page size reaches the server as perPager, not perPage.
     */
    public p fetchVideoComments(o<HttpListResult<VideoComment>> subscriber, String videoId,
                                int page, int perPage) {
        g_2<HttpListResult<VideoComment>> observable =
                api.getVideoComments(videoId, page, perPage).a(new ResponseTransformer<HttpListResult<VideoComment>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * ziyueBean is a form field sent as given.
     */
    public p buyVideo(o<Order> subscriber, String videoId, long ziyueBean) {
        g_2<Order> observable =
                api.buyVideo(videoId, ziyueBean).a(new ResponseTransformer<Order>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p fetchLecturer(o<Lecturer> subscriber, String lecturerId) {
        g_2<Lecturer> observable =
                api.getLecturer(lecturerId).a(new ResponseTransformer<Lecturer>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p commentVideo(o<Object> subscriber, String videoId, String orderId, String info) {
        g_2<Object> observable =
                api.commentVideo(videoId, orderId, info).a(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Accepts only an ApiSubscriber, unlike the other methods.
     */
    public p shareVideo(ApiSubscriber<Object> subscriber, String videoId) {
        g_2<Object> observable =
                api.shareVideo(videoId).a(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    private static class SingletonHolder {
        private static final VideoService INSTANCE = new VideoService();
    }
}
