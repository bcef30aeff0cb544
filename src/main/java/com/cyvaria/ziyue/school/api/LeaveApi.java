/*
 * Declares the Retrofit endpoints for leave requests under api/leave. Each endpoint returns an
 * RxJava 1 Observable of the server's HttpResult envelope. The list endpoint is paged and filtered
 * through query parameters. Cancel, update and create send form-encoded bodies, so their Field
 * parameters travel in the request body.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.LeaveDetailModel;
import com.cyvaria.ziyue.model.LeaveModel;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/***
 * 请假接口
 */
public interface LeaveApi {
    /**
     * Every argument becomes a query parameter, and Retrofit leaves a null String out of the URL.
     */
    @GET("api/leave")
    rx.Observable<HttpResult<HttpListResult<LeaveModel>>> getLeaveList(@Query("personId") String personId,
                                                               @Query("childId") String childId,
                                                               @Query("page") int page,
                                                               @Query("perPage") int perPage,
                                                               @Query("type") String type);

    @GET("api/leave/{leaveId}")
    rx.Observable<HttpResult<LeaveDetailModel>> getLeaveDetail(
            @Path("leaveId") String leaveId, @Query("personId") String personId);

    /**
     * Cancel and update use the same api/leave/{leaveId} path and differ only in HTTP method (POST
     * here, PUT below) and in the content field that update adds.
     */
    @POST("api/leave/{leaveId}")
    @FormUrlEncoded
    rx.Observable<HttpResult<LeaveDetailModel>> cancelLeave(@Path("leaveId") String leaveId,
                                                    @Field("personId") String personId);

    @PUT("api/leave/{leaveId}")
    @FormUrlEncoded
    rx.Observable<HttpResult<LeaveDetailModel>> updateLeave(@Path("leaveId") String leaveId,
                                                    @Field("personId") String personId,
                                                    @Field("content") String content);

    /**
     * Fields whose names end in [] are sent once per element. For example, classIdList {"a","b"}
     * gives classIdList[]=a&classIdList[]=b. A null or empty array adds no fields.
     */
    @POST("api/leave")
    @FormUrlEncoded
    Observable<HttpResult<Object>> createLeave(@Field("personId") String personId, @Field("content") String content,
                                        @Field("childId") String childId,
                                        @Field("classIdList[]") String[] classIdList,
                                        @Field("beginTime") String beginTime, @Field("endTime") String endTime,
                                        @Field("fileIds[]") String... fileIds);
}
