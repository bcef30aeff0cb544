/*
 * Exposes IntegralApi as subscriber-based calls: each method builds the request Observable,
 * composes a ResponseTransformer that turns Observable<HttpResult<T>> into Observable<T>, and
 * starts it through RetrofitClient.subscribe, returning the Subscription for cancellation. The api
 * proxy is created once in the private constructor and the sole instance comes from getInstance
 * through a lazily loaded holder.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.IntegralDetail;
import com.cyvaria.ziyue.model.IntegralPage;
import com.cyvaria.ziyue.model.IntegralRule;
import com.cyvaria.ziyue.model.PersonRole;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class IntegralService {

    private IntegralApi api;

    private IntegralService() {
        api = RetrofitClient.getRetrofit().create(IntegralApi.class);
    }

    public static IntegralService getInstance() {
        return IntegralService.SingletonHolder.INSTANCE;
    }

    /**
     * personRoles becomes the varargs array of getPages, so each role is sent as its own
     * roleTypes[] value.
     */
    public Subscription fetchPagesByRoles(Subscriber<IntegralPage> subscriber, PersonRole[] personRoles) {
        Observable<IntegralPage> observable =
                api.getPages(personRoles).compose(new ResponseTransformer<IntegralPage>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Sends a bodyless POST to the sign endpoint and delivers the Integral from the response.
     */
    public Subscription signIn(Subscriber<Integral> subscriber) {
        Observable<Integral> observable =
                api.signIn().compose(new ResponseTransformer<Integral>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public Subscription fetchLogs(Subscriber<HttpListResult<IntegralDetail>> subscriber, int page, int perPage) {
        Observable<HttpListResult<IntegralDetail>> observable =
                api.getLogs(page, perPage).compose(new ResponseTransformer<HttpListResult<IntegralDetail>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Uses the same roleTypes[] encoding as fetchPagesByRoles.
     */
    public Subscription fetchRules(Subscriber<IntegralRule> subscriber, PersonRole[] personRoles) {
        Observable<IntegralRule> observable =
                api.getRules(personRoles).compose(new ResponseTransformer<IntegralRule>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    private static class SingletonHolder {
        private static final IntegralService INSTANCE = new IntegralService();
    }
}
