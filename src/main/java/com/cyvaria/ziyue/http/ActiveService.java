package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.ActivityTagType;
import com.cyvaria.ziyue.model.CommentModel;
import com.cyvaria.ziyue.model.District;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.model.Organization;
import com.cyvaria.ziyue.model.SortType;
import com.cyvaria.ziyue.model.VideoHome;
import com.cyvaria.ziyue.utils.RetrofitClient;

import e.g_2;
import e.o;
import e.p;

import java.util.List;

/**
 * Singleton facade over ActivityApi. Each method wraps the raw call with ResponseTransformer to
 * unwrap the HttpResult envelope, then hands the stream and subscriber to
 * RetrofitClient.subscribe.
 */
public class ActiveService {

    private ActivityApi api;

    /**
     * The Retrofit proxy is created once, when the holder class is first loaded.
     */
    private ActiveService() {
        api = RetrofitClient.getRetrofit().create(ActivityApi.class);
    }

    /**
     * The holder idiom gives lazy, thread-safe creation through JVM class initialization, with no
     * locking here.
     */
    public static ActiveService getInstance() {
        return ActiveService.SingletonHolder.INSTANCE;
    }

    /**
     * The returned value is whatever RetrofitClient.subscribe yields for this subscription;
     * callers keep it to stop the request.
     */
    public p fetchActive(o<ActiveModel> subscriber, String activityId, String personId) {
        g_2<ActiveModel> observable =
                api.getActivity(activityId, personId).a(new ResponseTransformer<ActiveModel>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * applyNum and ziyueBean are passed through to joinActivity unchanged; no range check is done
     * here.
     */
    public p fetchOrder(o<Order> subscriber, String activityId, int applyNum, long ziyueBean, String personId) {
        g_2<Order> observable =
                api.joinActivity(activityId, applyNum, ziyueBean, personId).a(new ResponseTransformer<Order>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Despite the name, this calls cancelOrder; the result body is discarded as an untyped Object.
     */
    public p fetchOrderByType(o<Object> subscriber, String activityId, String orderId,
                              OrderType orderType) {
        g_2<Object> observable =
                api.cancelOrder(activityId, orderId, orderType).a(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p fetchComments(o<HttpListResult<CommentModel>> subscriber, String type, int page, int perPage) {
        g_2<HttpListResult<CommentModel>> observable =
                api.getComments(type, page, perPage).a(new ResponseTransformer<HttpListResult<CommentModel>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Takes an ApiSubscriber rather than a plain subscriber and calls getQuestions, not
     * getComments.
     */
    public p fetchCommentsForSubscriber(ApiSubscriber<HttpListResult<CommentModel>> subscriber, String type, String personId, int page, int perPage) {
        g_2<HttpListResult<CommentModel>> observable =
                api.getQuestions(type, personId, page, perPage).a(new ResponseTransformer<HttpListResult<CommentModel>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Despite the name, this calls shareActivity with the source argument; the result is untyped.
     */
    public p fetchActiveDetail(o<Object> subscriber, String source) {
        g_2<Object> observable =
                api.shareActivity(source).a(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p fetchActivities(o<HttpListResult<ActiveModel>> subscriber,
                             ActivityTagType type, String districtId, SortType sortType, int page, int perPage) {
        g_2<HttpListResult<ActiveModel>> observable =
                api.discoverActivities(type, districtId, sortType, page, perPage)
                        .a(new ResponseTransformer<HttpListResult<ActiveModel>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p fetchDistricts(o<List<District>> subscriber, String cityId) {
        g_2<List<District>> observable =
                api.getDistricts(cityId).a(new ResponseTransformer<List<District>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Despite the name, this calls getActivityType, separate from VideoService.fetchVideoHome.
     */
    public p fetchVideoHome(o<VideoHome> subscriber) {
        g_2<VideoHome> observable =
                api.getActivityType().a(new ResponseTransformer<VideoHome>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Despite the name, this returns hot words; types is sent as given.
     */
    public p fetchNames(o<List<String>> subscriber, String types) {
        g_2<List<String>> observable =
                api.getHotWords(types).a(new ResponseTransformer<List<String>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p searchActivities(o<HttpListResult<ActiveModel>> subscriber, String districtId,
                              String tag, String type, String keyWord, int page, int perPage) {
        g_2<HttpListResult<ActiveModel>> observable =
                api.searchActivities(districtId, tag, type, keyWord, page, perPage)
                        .a(new ResponseTransformer<HttpListResult<ActiveModel>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Despite the name, this posts a question through askQuestion.
     */
    public p submitPair(o<Object> subscriber, String source, String info) {
        g_2<Object> observable =
                api.askQuestion(source, info).a(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p fetchOrganization(o<Organization> subscriber, String organizationId) {
        g_2<Organization> observable =
                api.getOrganization(organizationId).a(new ResponseTransformer<Organization>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * urls is varargs, so it may be empty; it goes straight to postComment.
     */
    public p submitRating(o<Object> subscriber, String activityId, String orderId, String content,
                          float stars, String... urls) {
        g_2<Object> observable =
                api.postComment(activityId, orderId, content, stars, urls)
                        .a(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }


    /**
     * Despite the name, this calls getActivityDetail with ownerId and expects a String.
     */
    public p fetchToken(o<String> subscriber, String ownerId) {
        g_2<String> observable =
                api.getActivityDetail(ownerId).a(new ResponseTransformer<String>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    private static class SingletonHolder {
        private static final ActiveService INSTANCE = new ActiveService();
    }
}
