/*
 * Retrofit declaration of the two give endpoints, both returning RxJava Observables of the
 * server's HttpResult wrapper. One posts a gift of coins from a person to a child, the other pages
 * through that person's give log.
 */
package com.cyvaria.ziyue.give.api;

import com.cyvaria.ziyue.model.GiveRecord;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GiveRetrofitApi {

    /**
     * The amount goes in the form-encoded body as giveNum, and both ids are substituted into the
     * URL path.
     */
    @FormUrlEncoded
    @POST("api/person/{personId}/give/{childId}")
    Observable<HttpResult<Object>> postGive(
            @Path("personId") String personId,
            @Path("childId") String childId,
            @Field("giveNum") long num
    );

    /**
     * The page and perPage values are sent as query parameters. For example, page 2 with perPage
     * 10 appends ?page=2&perPage=10.
     */
    @GET("api/person/{personId}/givelog")
    Observable<HttpResult<HttpListResult<GiveRecord>>> queryGiveLog(
            @Path("personId") String personId,
            @Query("page") int page,
            @Query("perPage") int perPage
    );

}
