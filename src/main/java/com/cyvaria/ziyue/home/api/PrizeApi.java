/*
 * Retrofit declaration of a single bodiless POST that records a prize share and returns an untyped
 * HttpResult.
 */
package com.cyvaria.ziyue.home.api;

import com.cyvaria.ziyue.model.HttpResult;

import rx.Observable;

import retrofit2.http.POST;

public interface PrizeApi {
    @POST("api/prize/share")
    Observable<HttpResult<Object>> sharePrize();


}
