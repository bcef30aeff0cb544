package com.cyvaria.ziyue.recharge.api;

import com.cyvaria.ziyue.http.JsonResultExtractor;
import com.cyvaria.ziyue.utils.RetrofitClient;

import e.g_2;
import e.o;
import e.p;

/**
 * 类的描述：支付API
 */
public class RechargeApi {

    private PaymentService service;

    /**
     * Holder idiom: the instance is built lazily on first getInstance call, and class loading
     * makes that thread safe without locks.
     */
    private static class SingletonHolder {
        private static final RechargeApi INSTANCE = new RechargeApi();
    }

    private RechargeApi() {
        // The service proxy is created once and shared by every payment call.
        this.service = RetrofitClient.getRetrofit().create(PaymentService.class);
    }

    public static RechargeApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public p payIntegralAli(o<String> subscriber, String orderId) {
        g_2<String> observable = service.getAliIntegralPayment(orderId);
        // Each payment call runs the response through JsonResultExtractor before subscribing, so
        // the subscriber receives the extracted string result.
        return RetrofitClient.subscribe(observable.a(new JsonResultExtractor()),subscriber);
    }

    public p payIntegralWeixin(o<String> subscriber, String orderId) {
        g_2<String> observable = service.getWeixinIntegralPayment(orderId);
        return RetrofitClient.subscribe(observable.a(new JsonResultExtractor()),subscriber);
    }

    public p payOrderAli(o<String> subscriber, String orderId) {
        g_2<String> observable = service.getAliOrderPayment(orderId);
        return RetrofitClient.subscribe(observable.a(new JsonResultExtractor()),subscriber);
    }

    public p payOrderWeixin(o<String> subscriber, String orderId) {
        g_2<String> observable = service.getWeixinOrderPayment(orderId);
        return RetrofitClient.subscribe(observable.a(new JsonResultExtractor()),subscriber);
    }
}
