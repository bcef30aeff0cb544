/*
 * Wraps the activity requests of ActivityApi as one call per need: each public method asks the
 * shared api proxy for an Observable, composes it through a fresh ResponseTransformer so the
 * subscriber receives values of the method's declared type, and hands observable and subscriber to
 * RetrofitClient.subscribe. The returned Subscription is the caller's handle for cancelling that
 * request. Every method uses the one proxy built in the private constructor, and the single
 * instance is reached through getInstance. No method keeps state between calls, so they may be
 * called in any order.
 */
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.util.List;

public class ActiveService {

    /**
     * Retrofit proxy for ActivityApi, assigned once in the constructor and reused by every request
     * method.
     */
    private ActivityApi api;

    /**
     * Private so the holder's INSTANCE is the only object; building the proxy here lets each
     * request method reuse it instead of calling create again.
     */
    private ActiveService() {
        api = RetrofitClient.getRetrofit().create(ActivityApi.class);
    }

    /**
     * Reading SingletonHolder.INSTANCE triggers that class's initialization on the first call,
     * which runs the private constructor once; later calls return the same object.
     */
    public static ActiveService getInstance() {
        return ActiveService.SingletonHolder.INSTANCE;
    }

    /**
     * activityId selects the activity and personId is sent alongside it; the subscriber receives
     * one ActiveModel.
     */
    public Subscription fetchActive(Subscriber<ActiveModel> subscriber, String activityId, String personId) {
        Observable<ActiveModel> observable =
                api.getActivity(activityId, personId).compose(new ResponseTransformer<ActiveModel>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Forwards activityId, applyNum, ziyueBean and personId positionally to joinActivity, so their
     * order must match; the subscriber receives the resulting Order.
     */
    public Subscription fetchOrder(Subscriber<Order> subscriber, String activityId, int applyNum, long ziyueBean, String personId) {
        Observable<Order> observable =
                api.joinActivity(activityId, applyNum, ziyueBean, personId).compose(new ResponseTransformer<Order>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Despite the name, this calls deleteOrder; the result body is discarded as an untyped Object.
     */
    public Subscription fetchOrderByType(Subscriber<Object> subscriber, String activityId, String orderId,
                              OrderType orderType) {
        Observable<Object> observable =
                api.deleteOrder(activityId, orderId, orderType).compose(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * page and perPage pass straight through, so paging is chosen by the caller; each
     * HttpListResult carries one page of CommentModel items.
     */
    public Subscription fetchComments(Subscriber<HttpListResult<CommentModel>> subscriber, String type, int page, int perPage) {
        Observable<HttpListResult<CommentModel>> observable =
                api.getComments(type, page, perPage).compose(new ResponseTransformer<HttpListResult<CommentModel>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Unlike fetchComments this calls getQuestions, adds personId, and requires an ApiSubscriber
     * rather than any Subscriber; the element type is still CommentModel.
     */
    public Subscription fetchCommentsForSubscriber(ApiSubscriber<HttpListResult<CommentModel>> subscriber, String type, String personId, int page, int perPage) {
        Observable<HttpListResult<CommentModel>> observable =
                api.getQuestions(type, personId, page, perPage).compose(new ResponseTransformer<HttpListResult<CommentModel>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Calls shareActivity with source and types the payload as Object, so the subscriber can only
     * react to success or error.
     */
    public Subscription fetchActiveDetail(Subscriber<Object> subscriber, String source) {
        Observable<Object> observable =
                api.shareActivity(source).compose(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Forwards tag type, district, sort order and paging to discoverActivities in declaration
     * order; the result is one page of ActiveModel.
     */
    public Subscription fetchActivities(Subscriber<HttpListResult<ActiveModel>> subscriber,
                             ActivityTagType type, String districtId, SortType sortType, int page, int perPage) {
        Observable<HttpListResult<ActiveModel>> observable =
                api.discoverActivities(type, districtId, sortType, page, perPage)
                        .compose(new ResponseTransformer<HttpListResult<ActiveModel>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Returns the district list for cityId as a single List, with no paging parameters.
     */
    public Subscription fetchDistricts(Subscriber<List<District>> subscriber, String cityId) {
        Observable<List<District>> observable =
                api.getDistricts(cityId).compose(new ResponseTransformer<List<District>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Despite the name, this calls getActivityTypes, separate from VideoService.fetchVideoHome.
     */
    public Subscription fetchVideoHome(Subscriber<VideoHome> subscriber) {
        Observable<VideoHome> observable =
                api.getActivityTypes().compose(new ResponseTransformer<VideoHome>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Passes the types string unchanged to getHotWords; the subscriber receives a plain list of
     * strings.
     */
    public Subscription fetchNames(Subscriber<List<String>> subscriber, String types) {
        Observable<List<String>> observable =
                api.getHotWords(types).compose(new ResponseTransformer<List<String>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Same result shape as fetchActivities, but filtered by free-text keyWord plus tag and type
     * strings through searchActivities.
     */
    public Subscription searchActivities(Subscriber<HttpListResult<ActiveModel>> subscriber, String districtId,
                              String tag, String type, String keyWord, int page, int perPage) {
        Observable<HttpListResult<ActiveModel>> observable =
                api.searchActivities(districtId, tag, type, keyWord, page, perPage)
                        .compose(new ResponseTransformer<HttpListResult<ActiveModel>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Forwards source and info to askQuestion; with an Object payload only completion or error is
     * meaningful.
     */
    public Subscription submitPair(Subscriber<Object> subscriber, String source, String info) {
        Observable<Object> observable =
                api.askQuestion(source, info).compose(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public Subscription fetchOrganization(Subscriber<Organization> subscriber, String organizationId) {
        Observable<Organization> observable =
                api.getOrganization(organizationId).compose(new ResponseTransformer<Organization>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * urls is a varargs array passed as-is to postComment, so a rating with no images can omit it;
     * stars is a float, so values such as 4.5 fit.
     */
    public Subscription submitRating(Subscriber<Object> subscriber, String activityId, String orderId, String content,
                          float stars, String... urls) {
        Observable<Object> observable =
                api.postComment(activityId, orderId, content, stars, urls)
                        .compose(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }


    /**
     * Calls getActivityDetail with ownerId and expects a String payload rather than an activity
     * model.
     */
    public Subscription fetchToken(Subscriber<String> subscriber, String ownerId) {
        Observable<String> observable =
                api.getActivityDetail(ownerId).compose(new ResponseTransformer<String>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Loaded only when getInstance first reads INSTANCE, giving lazy one-time construction without
     * explicit locking.
     */
    private static class SingletonHolder {
        private static final ActiveService INSTANCE = new ActiveService();
    }
}
