/*
 * Wraps GiftApi in a lazily created singleton whose methods map each response through
 * ResultExtractor. Each method subscribes the given subscriber via RetrofitClient.subscribe and
 * returns the Subscription for cancelling.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.ExchangeRecord;
import com.cyvaria.ziyue.model.Gift;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

/**
 * 礼品兑换业务
 */
public class GiftManager {

    private GiftApi giftApi;

    private GiftManager() {
        // The proxy is created once, on the first getInstance call.
        giftApi = RetrofitClient.getRetrofit().create(GiftApi.class);
    }

    private static class GiftManagerHolder {
        private static final GiftManager INSTANCE = new GiftManager();
    }

    public static GiftManager getInstance() {
        return GiftManagerHolder.INSTANCE;
    }

    public Subscription getGift(Subscriber<Gift> subscriber, String giftId) {
        return RetrofitClient.subscribe(giftApi.getGift(giftId).map(new ResultExtractor()), subscriber);
    }

    /**
     * count passes through unchanged; a failed exchange reaches the subscriber as an ApiException
     * carrying the server's code.
     */
    public Subscription exchangeGift(Subscriber<Object> subscriber, String giftId, int count) {
        return RetrofitClient.subscribe(giftApi.exchangeGift(giftId, count).map(new ResultExtractor()), subscriber);
    }

    /**
     * 获取兑换记录
     */
    public Subscription getExchangeRecords(Subscriber<HttpListResult<ExchangeRecord>> subscriber, int page, int perPage) {
        return RetrofitClient.subscribe(giftApi.getExchangeRecords(page, perPage).map(new ResultExtractor()), subscriber);
    }

}
