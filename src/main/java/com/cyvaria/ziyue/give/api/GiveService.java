/*
 * Process-wide entry point for giving coins. It creates the GiveRetrofitApi proxy once from the
 * shared Retrofit instance. Each method builds an Observable, passes it through
 * ResponseTransformer to unwrap the HttpResult, then hands it to RetrofitClient.subscribe together
 * with the caller's Subscriber. The returned Subscription lets callers such as GiveRecordPresenter
 * track the request.
 */
package com.cyvaria.ziyue.give.api;

import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.model.GiveRecord;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;

/**
 * Description:赠送业务
 */

public class GiveService {

    /**
     * This proxy is created in the private constructor and then shared by every call.
     */
    private GiveRetrofitApi api;

    private GiveService() {
        api = RetrofitClient.getRetrofit().create(GiveRetrofitApi.class);
    }

    public static GiveService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder-class singleton: INSTANCE is built the first time getInstance touches
     * SingletonHolder, and the JVM's class initialisation runs that construction once.
     */
    private static class SingletonHolder {
        private static final GiveService INSTANCE = new GiveService();
    }

    /**
     * 赠送
     *
     * @param personId
     * @param childId
     * @param num
     */
    public Subscription giveCoins(Subscriber<Object> callback, String personId,
                                  String childId, long num) {

        // The Subscriber receives the unwrapped payload of the post as an Object.
        Observable<Object> observable = api.postGive(personId, childId, num)
                .compose(new ResponseTransformer<Object>());

        return RetrofitClient.subscribe(observable, callback);
    }

    /**
     * 赠送记录
     *
     * @param personId
     * @param page
     * @param perPage
     */
    public Subscription queryGiveLog(Subscriber<HttpListResult<GiveRecord>> callback,
                                     String personId, int page, int perPage) {

        // On success the callback receives one page of GiveRecord entries wrapped in
        // HttpListResult.
        Observable<HttpListResult<GiveRecord>> observable =
                api.queryGiveLog(personId, page, perPage).compose(new ResponseTransformer
                        <HttpListResult<GiveRecord>>());

        return RetrofitClient.subscribe(observable, callback);
    }
}
