/*
 * Lazily built singleton that sends the prize-share call through ResponseTransformer and
 * RetrofitClient.subscribe. The caller's Subscriber gets the untyped payload, and the returned
 * Subscription can cancel the request.
 */
package com.cyvaria.ziyue.home.api;

import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

public class PrizeService {

    private PrizeApi api = RetrofitClient.getRetrofit().create(PrizeApi.class);

    private static class InstanceHolder {
        private static final PrizeService instance = new PrizeService();
    }

    private PrizeService() {
    }

    public static PrizeService getInstance() {
        return InstanceHolder.instance;
    }

    public Subscription sharePrize(Subscriber<Object> subscriber) {
        return RetrofitClient.subscribe(api.sharePrize().compose(new ResponseTransformer<>()), subscriber);
    }
}
