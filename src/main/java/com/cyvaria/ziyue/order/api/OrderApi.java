/*
 * Single entry point for order network calls. Each method builds a request from OrderService,
 * applies ResponseTransformer, and hands the observable with the caller's subscriber to
 * RetrofitClient.subscribe. The returned rx Subscription lets the caller unsubscribe, and
 * presenters pass it to addSubscription.
 */
package com.cyvaria.ziyue.order.api;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.model.OrderVerifyStatus;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Observable;
import rx.Subscription;

public class OrderApi {

    private OrderService orderService;

    /**
     * Holder idiom: the JVM creates INSTANCE once, when getInstance first touches this class.
     */
    private static class SingletonHolder {
        private static final OrderApi INSTANCE = new OrderApi();
    }

    private OrderApi() {
        // The Retrofit proxy is built once and reused by every call.
        orderService = RetrofitClient.getRetrofit().create(OrderService.class);
    }

    public static OrderApi getInstance() {
        return OrderApi.SingletonHolder.INSTANCE;
    }

    /**
     * Page and perPage go straight into the query with no range check here.
     */
    public Subscription getOrders(ApiSubscriber<HttpListResult<Order>> subscriber, String personId, OrderType orderType, OrderVerifyStatus orderVerifyStatus, int page, int perPage) {
        Observable observable = orderService.getOrders(personId, orderType, orderVerifyStatus, page, perPage).compose(new ResponseTransformer<HttpListResult<Order>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public Subscription getOrder(ApiSubscriber<Order> subscriber, String personId, String orderId) {
        Observable observable = orderService.getOrder(personId, orderId).compose(new ResponseTransformer<Order>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public Subscription delete(ApiSubscriber<Object> subscriber, String personId, String orderId) {
        Observable observable = orderService.delete(personId, orderId).compose(new ResponseTransformer<Object>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

}
