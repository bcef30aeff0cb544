/*
 * Single shared entry point for collection requests. It builds a Retrofit implementation of
 * CollectionApi once. Each public method calls one endpoint, maps the wrapped HttpResult to its
 * payload with ResultExtractor, and hands the observable to RetrofitClient.subscribe with the
 * caller's subscriber. It returns the Subscription so the caller can cancel the request.
 */
package com.cyvaria.ziyue.collection.http;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.ResultExtractor;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.model.CollectionType;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class CollectionRepository {


    private CollectionApi api;

    private CollectionRepository() {

        // Created once inside the singleton, so every request shares the same Retrofit-built API
        // object.
        api = RetrofitClient.getRetrofit().create(CollectionApi.class);
    }

    /**
     * 获取单例
     */
    public static CollectionRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the instance, on the
     * first getInstance call. Class initialization runs only once and is thread-safe.
     */
    private static class SingletonHolder {
        private static final CollectionRepository instance = new CollectionRepository();
    }

    /**
     * 添加收藏
     *
     * @param subscriber 固定套路
     * @param product    收藏类型 文章,视频,活动
     */
    public Subscription fetchCollection(Subscriber<CollectionModel> subscriber, String personId, CollectionType product, String businessId) {

        // Despite the method name, this sends the POST from addCollection to collect businessId.
        // The subscriber receives the CollectionModel extracted from the response.
        Observable<CollectionModel> observable = api.addCollection(personId, product, businessId).map(new ResultExtractor<CollectionModel>());
        return RetrofitClient.subscribe(observable, subscriber);
    }


    /**
     * 删除一条收藏
     * @param subscriber 固定套路
     * @param personId 个人id
     * @param collectionId 收藏id
     */
    public Subscription delete(Subscriber<Object> subscriber, String personId, String collectionId) {
        // The delete response's payload has no specific type, so the subscriber just receives an
        // Object.
        Observable<Object> observable = api.delete(personId, collectionId).map(new ResultExtractor<Object>());
        return RetrofitClient.subscribe(observable, subscriber);

    }


    /**
     * 分页获取收藏页面
     *
     * @param subscriber 固定套路
     * @param product    收藏类型 文章,视频,活动
     * @param page       第几页
     * @param count      每页条数
     */
    public Subscription fetchCollectionPage(ApiSubscriber subscriber, String personId, CollectionType product, int page, int count) {

        // page and count are sent as the page and perPage query parameters. The subscriber
        // receives the extracted HttpListResult for that page.
        Observable<HttpListResult<CollectionModel>> observable = api.getCollections(personId, product, page, count).map(new ResultExtractor<HttpListResult<CollectionModel>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }
}
