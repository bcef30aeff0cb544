/*
 * Retrofit description of the class-application endpoints. It lists a person's applications page
 * by page, fetches one application, and updates an application's status with a form-encoded PUT.
 * Each call returns an RxJava Observable of the HttpResult-wrapped payload.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.model.Apply;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The paths are relative, so Retrofit resolves them against the base URL of the client that
 * creates this interface. page and perPage are primitives and are always sent, while a null
 * personId is left out of the query.
 */
public interface ApplyApi {

    /**
     * 申请列表
     *
     * @param personId
     * @param page
     * @param perPage
     */
    @GET("api/classes/apply")
    Observable<HttpResult<HttpListResult<Apply>>> getApplyList(@Query("personId") String personId,
                                                        @Query("page") int page,
                                                        @Query("perPage") int perPage);

    /**
     * 获取申请详情
     *
     * @param applyId
     */
    @GET("api/classes/apply/{applyId}")
    Observable<HttpResult<Apply>> getApply(@Path("applyId") String applyId);

    /**
     * 更新申请状态
     *
     * @param applyId
     * @param status  状态
     */
    @FormUrlEncoded
    @PUT("api/classes/apply/{applyId}")
    Observable<HttpResult<Object>> updateApplyStatus(@Path("applyId") String applyId,
                                              @Field("status") String status);


}
