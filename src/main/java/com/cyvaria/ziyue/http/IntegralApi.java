/*
 * Retrofit declaration of the integral endpoints; every method returns an Observable of HttpResult
 * wrapping the payload, which IntegralService unwraps with ResponseTransformer.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.IntegralDetail;
import com.cyvaria.ziyue.model.IntegralPage;
import com.cyvaria.ziyue.model.IntegralRule;
import com.cyvaria.ziyue.model.PersonRole;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IntegralApi {

    /**
     * roles are sent as repeated roleTypes[] query parameters, one per PersonRole; an empty call
     * sends none.
     */
    @GET("api/integral")
    Observable<HttpResult<IntegralPage>> getPages(@Query("roleTypes[]") PersonRole... roles);

    @POST("api/integral/sign")
    Observable<HttpResult<Integral>> signIn();

    @GET("api/integral/log")
    Observable<HttpResult<HttpListResult<IntegralDetail>>> getLogs(@Query("page") int page, @Query("perPage") int perPage);

    @GET("api/integral/rule")
    Observable<HttpResult<IntegralRule>> getRules(@Query("roleTypes[]") PersonRole... roles);
}
