/*
 * Wraps PaymentService in a process-wide singleton so all four payment requests share one Retrofit
 * proxy. Each pay method builds the request Observable for an order id, maps the response string
 * through JsonResultExtractor, and hands the mapped stream with the caller's subscriber to
 * RetrofitClient.subscribe, returning that Subscription so the caller can unsubscribe.
 */
package com.cyvaria.ziyue.recharge.api;

import com.cyvaria.ziyue.http.JsonResultExtractor;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 类的描述：支付API
 */
public class RechargeApi {

    private PaymentService service;

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, when the JVM initialises this
     * nested class, and class initialisation runs it once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final RechargeApi INSTANCE = new RechargeApi();
    }

    private RechargeApi() {
        this.service = RetrofitClient.getRetrofit().create(PaymentService.class);
    }

    public static RechargeApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Subscription payIntegralAli(Subscriber<String> subscriber, String orderId) {
        Observable<String> observable = service.getAliIntegralPayment(orderId);
        return RetrofitClient.subscribe(observable.map(new JsonResultExtractor()),subscriber);
    }

    public Subscription payIntegralWeixin(Subscriber<String> subscriber, String orderId) {
        Observable<String> observable = service.getWeixinIntegralPayment(orderId);
        return RetrofitClient.subscribe(observable.map(new JsonResultExtractor()),subscriber);
    }

    public Subscription payOrderAli(Subscriber<String> subscriber, String orderId) {
        Observable<String> observable = service.getAliOrderPayment(orderId);
        return RetrofitClient.subscribe(observable.map(new JsonResultExtractor()),subscriber);
    }

    public Subscription payOrderWeixin(Subscriber<String> subscriber, String orderId) {
        Observable<String> observable = service.getWeixinOrderPayment(orderId);
        return RetrofitClient.subscribe(observable.map(new JsonResultExtractor()),subscriber);
    }
}
