/*
 * Declares four Retrofit GET endpoints that fetch payment data for an order id, one for each
 * pairing of the ali or weixin path with an integral recharge or an ordinary order; each returns
 * the response body as an RxJava Observable of String.
 */
package com.cyvaria.ziyue.recharge.api;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PaymentService {
    /**
     *支付宝充值接口
     */
    @GET("api/payment/ali/app/integral/{orderId}")
    Observable<String> getAliIntegralPayment(@Path ("orderId") String orderId);

    /**
     * 微信充值接口
     */
    @GET("api/payment/weixin/app/integral/{orderId}")
    Observable<String> getWeixinIntegralPayment(@Path("orderId")String orderId);
    /**
     * 微信订单支付接口
     */
    @GET("api/payment/weixin/app/order/{orderId}")
    Observable<String> getWeixinOrderPayment(@Path("orderId") String orderId);
    /**
     * 支付宝订单支付接口
     */
    @GET("api/payment/ali/app/order/{orderId}")
    Observable<String> getAliOrderPayment(@Path("orderId") String orderId);
}
