package com.cyvaria.ziyue.recharge.api;

import e.g_2;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * All four endpoints take only the order id as a path segment; they differ by provider (ali or
 * weixin) and by integral versus order.
 */
public interface PaymentService {
    /**
     *支付宝充值接口
     */
    @GET("api/payment/ali/app/integral/{orderId}")
    g_2<String> getAliIntegralPayment(@Path ("orderId") String orderId);

    /**
     * 微信充值接口
     */
    @GET("api/payment/weixin/app/integral/{orderId}")
    g_2<String> getWeixinIntegralPayment(@Path("orderId")String orderId);
    /**
     * 微信订单支付接口
     */
    @GET("api/payment/weixin/app/order/{orderId}")
    g_2<String> getWeixinOrderPayment(@Path("orderId") String orderId);
    /**
     * 支付宝订单支付接口
     */
    @GET("api/payment/ali/app/order/{orderId}")
    g_2<String> getAliOrderPayment(@Path("orderId") String orderId);
}
