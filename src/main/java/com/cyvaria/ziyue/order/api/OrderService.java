/*
 * Retrofit declaration of three endpoints under api/person/{personId}/orders: a paged list, a
 * single order and a delete, each answering with a value wrapped in HttpResult.
 */
package com.cyvaria.ziyue.order.api;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.model.OrderVerifyStatus;

import rx.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderService {

    @GET("api/person/{personId}/orders")
    Observable<HttpResult<HttpListResult<Order>>> getOrders(@Path("personId") String personId, @Query("orderType") OrderType orderType, @Query("orderVerifyStatus") OrderVerifyStatus verifyStatus, @Query("page") int page, @Query("perPage") int perPage);

    @GET("api/person/{personId}/orders/{orderId}")
    Observable<HttpResult<Order>> getOrder(@Path("personId") String personId, @Path("orderId") String orderId);

    @DELETE("api/person/{personId}/orders/{orderId}")
    Observable<HttpResult<Object>> delete(@Path("personId") String personId, @Path("orderId") String orderId);
}
