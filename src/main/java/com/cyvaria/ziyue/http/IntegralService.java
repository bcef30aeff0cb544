package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.IntegralDetail;
import com.cyvaria.ziyue.model.IntegralPage;
import com.cyvaria.ziyue.model.IntegralRule;
import com.cyvaria.ziyue.model.PersonRole;
import com.cyvaria.ziyue.utils.RetrofitClient;

import e.g_2;
import e.o;
import e.p;

/**
 * Singleton facade over IntegralApi. Each call unwraps the HttpResult envelope through
 * ResponseTransformer and subscribes through RetrofitClient.
 */
public class IntegralService {

    private IntegralApi api;

    private IntegralService() {
        api = RetrofitClient.getRetrofit().create(IntegralApi.class);
    }

    /**
     * The holder idiom gives lazy, thread-safe construction.
     */
    public static IntegralService getInstance() {
        return IntegralService.SingletonHolder.INSTANCE;
    }

    /**
     * The roles array is sent as repeated roleTypes[] query values; an empty array sends none.
     */
    public p fetchPagesByRoles(o<IntegralPage> subscriber, PersonRole[] personRoles) {
        g_2<IntegralPage> observable =
                api.getPages(personRoles).a(new ResponseTransformer<IntegralPage>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Takes no person argument; the user is decided by whatever the request carries.
     */
    public p signIn(o<Integral> subscriber) {
        g_2<Integral> observable =
                api.signIn().a(new ResponseTransformer<Integral>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p fetchLogs(o<HttpListResult<IntegralDetail>> subscriber, int page, int perPage) {
        g_2<HttpListResult<IntegralDetail>> observable =
                api.getLogs(page, perPage).a(new ResponseTransformer<HttpListResult<IntegralDetail>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Same role encoding as fetchPagesByRoles.
     */
    public p fetchRules(o<IntegralRule> subscriber, PersonRole[] personRoles) {
        g_2<IntegralRule> observable =
                api.getRules(personRoles).a(new ResponseTransformer<IntegralRule>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    private static class SingletonHolder {
        private static final IntegralService INSTANCE = new IntegralService();
    }
}
