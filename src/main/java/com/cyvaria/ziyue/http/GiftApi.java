/*
 * Declares the gift endpoints as a Retrofit interface: one gift lookup, a form-encoded exchange
 * request, and a paged exchange history.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.ExchangeRecord;
import com.cyvaria.ziyue.model.Gift;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The gift id is sent as the id query parameter for lookup but as the giftId form field for
 * exchange.
 */
public interface GiftApi {

    /**
     * 获取可兑换的礼品
     *
     * @param giftId 礼品id
     */
    @GET("api/gift")
    Observable<HttpResult<Gift>> getGift(@Query("id") String giftId);

    /**
     * 礼品兑换
     *
     * @param giftId 礼品id
     * @param count  兑换的数量
     */
    @FormUrlEncoded
    @POST("api/gift/exchange")
    Observable<HttpResult<Object>> exchangeGift(@Field("giftId") String giftId, @Field("count") int count);


    /**
     * 获取兑换记录
     *
     * @param page    page
     * @param perPage perPage
     */
    @GET("api/gift/record")
    Observable<HttpResult<HttpListResult<ExchangeRecord>>> getExchangeRecords(@Query("page") int page, @Query("perPage") int perPage);

}
