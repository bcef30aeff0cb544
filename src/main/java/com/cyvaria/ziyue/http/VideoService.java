/*
 * Gives callers subscriber-based access to VideoApi: every method builds one request Observable,
 * composes a new ResponseTransformer turning Observable<HttpResult<T>> into Observable<T>, and
 * starts it with RetrofitClient.subscribe, returning the Subscription that cancels it. Methods
 * keep no state beyond the api proxy built in the private constructor, and getInstance returns the
 * single instance held by SingletonHolder. Several methods route to differently named api calls,
 * so a method's name does not always match its endpoint.
 */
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class VideoService {

    private VideoApi api;

    private VideoService() {
        api = RetrofitClient.getRetrofit().create(VideoApi.class);
    }

    public static VideoService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Same name as ActiveService.fetchVideoHome, but requests api/video/type through getVideoHome.
     */
    public Subscription fetchVideoHome(Subscriber<VideoHome> subscriber) {
        Observable<VideoHome> observable =
                api.getVideoHome().compose(new ResponseTransformer<VideoHome>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * subject is the VideoTagType sent as the type query; the result is a VideoAll rather than a
     * paged list.
     */
    public Subscription fetchVideos(Subscriber<VideoAll> subscriber, VideoTagType subject,
                         int page, int perPage) {
        Observable<VideoAll> observable =
                api.getVideoList(subject, page, perPage).compose(new ResponseTransformer<VideoAll>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Routes to getPersonVideos: userId fills the path and keyWord becomes the type query value.
     */
    public Subscription searchVideos(Subscriber<HttpListResult<Video>> subscriber, String userId,
                          String keyWord, int page, int perPage) {
        Observable<HttpListResult<Video>> observable =
                api.getPersonVideos(userId, keyWord, page, perPage).compose(new ResponseTransformer<HttpListResult<Video>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * type and sortType are free strings passed to filterVideos, unlike fetchVideos, which takes a
     * VideoTagType.
     */
    public Subscription fetchVideoList(Subscriber<HttpListResult<Video>> subscriber, String type, String sortType,
                            int page, int perPage) {
        Observable<HttpListResult<Video>> observable =
                api.filterVideos(type, sortType, page, perPage)
                                        .compose(new ResponseTransformer<HttpListResult<Video>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * The searchVideos api call sends both type and keyWord to api/video/list and returns a paged
     * Video list.
     */
    public Subscription searchVideosByType(Subscriber<HttpListResult<Video>> subscriber,VideoTagType type,String keyWord, int page, int perPage) {
        Observable<HttpListResult<Video>> observable =
                api.searchVideos(type,keyWord,  page, perPage).compose(new ResponseTransformer<HttpListResult<Video>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }
    
    public Subscription fetchVideoDetail(Subscriber<Video> subscriber, String videoId, String deviceId) {
        Observable<Video> observable =
                api.getVideoDetail(videoId, deviceId).compose(new ResponseTransformer<Video>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * perPage here is forwarded as the perPager query parameter declared on getVideoComments.
     */
    public Subscription fetchVideoComments(Subscriber<HttpListResult<VideoComment>> subscriber, String videoId,
                                int page, int perPage) {
        Observable<HttpListResult<VideoComment>> observable =
                api.getVideoComments(videoId, page, perPage).compose(new ResponseTransformer<HttpListResult<VideoComment>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * ziyueBean is forwarded as a long form field; the subscriber gets the resulting Order.
     */
    public Subscription buyVideo(Subscriber<Order> subscriber, String videoId, long ziyueBean) {
        Observable<Order> observable =
                api.buyVideo(videoId, ziyueBean).compose(new ResponseTransformer<Order>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public Subscription fetchLecturer(Subscriber<Lecturer> subscriber, String lecturerId) {
        Observable<Lecturer> observable =
                api.getLecturer(lecturerId).compose(new ResponseTransformer<Lecturer>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * info becomes the content form field, with orderId sent alongside it.
     */
    public Subscription commentVideo(Subscriber<Object> subscriber, String videoId, String orderId, String info) {
        Observable<Object> observable =
                api.commentVideo(videoId, orderId, info).compose(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Takes an ApiSubscriber rather than a plain Subscriber; the Object payload means only success
     * or error matters.
     */
    public Subscription shareVideo(ApiSubscriber<Object> subscriber, String videoId) {
        Observable<Object> observable =
                api.shareVideo(videoId).compose(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * INSTANCE is built the first time getInstance reads it.
     */
    private static class SingletonHolder {
        private static final VideoService INSTANCE = new VideoService();
    }
}
