/*
 * Declares the activity HTTP endpoints as a Retrofit interface that Retrofit implements at
 * runtime. Each method maps its arguments to path segments, query parameters or form fields, and
 * returns an RxJava 1 Observable of the server's HttpResult envelope. Paged lists come back as an
 * HttpListResult inside that envelope and are controlled by page and perPage.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.ActivityTagType;
import com.cyvaria.ziyue.model.CommentModel;
import com.cyvaria.ziyue.model.District;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.model.Organization;
import com.cyvaria.ziyue.model.SortType;
import com.cyvaria.ziyue.model.VideoHome;

import rx.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations for activities; every call returns an Observable stream wrapping the
 * server's HttpResult envelope, so callers still need ResultExtractor to unwrap it.
 */
public interface ActivityApi {

    @GET("api/activity/type")
    Observable<HttpResult<VideoHome>> getActivityTypes();

    @GET("api/activity/{activityType}/discover")
    Observable<HttpResult<HttpListResult<ActiveModel>>> discoverActivities(@Path("activityType") ActivityTagType activityType,
                                                                   @Query("districtCode") String districtCode,
                                                                   @Query("sortType") SortType sortType,
                                                                   @Query("page") int page,
                                                                   @Query("perPage") int perPage);

    /**
     * This is a POST with no body. The Object payload means callers only need to know whether the
     * envelope reports success.
     */
    @POST("api/activity/{activityId}/share")
    Observable<HttpResult<Object>> shareActivity(@Path("activityId") String activityId);

    /**
     * Paged comments for one activity. It has the same envelope shape as getQuestions, which reads
     * a different path.
     */
    @GET("api/activity/{activityId}/comment")
    Observable<HttpResult<HttpListResult<CommentModel>>> getComments(@Path("activityId") String activityId,
                                                             @Query("page") int page,
                                                             @Query("perPage") int perPage);

    /**
     * Form-encoded POST that books buyNum places. ziyueBean is a long, and the Order the server
     * creates for the booking is returned.
     */
    @FormUrlEncoded
    @POST("api/activity/join/{activityId}")
    Observable<HttpResult<Order>> joinActivity(@Path("activityId") String activityId, @Field("buyNum") int buyNum,
                                        @Field("ziyueBean") long ziyueBean, @Field("remark") String remark);

    /**
     * A null deviceId drops that query parameter, so the request is then keyed by the path id
     * alone.
     */
    @GET("api/activity/{activityId}")
    Observable<HttpResult<ActiveModel>> getActivity(@Path("activityId") String activityId, @Query("deviceId") String deviceId);

    /**
     * lookSelf is a raw string rather than a boolean, so it is sent exactly as the caller gives
     * it.
     */
    @GET("api/activity/{activityId}/askquestion")
    Observable<HttpResult<HttpListResult<CommentModel>>> getQuestions(@Path("activityId") String activityId,
                                                              @Query("lookSelf") String lookSelf,
                                                              @Query("page") int page,
                                                              @Query("perPage") int perPage);

    /**
     * All three values are path segments, so Retrofit rejects a null in any of them. Each value is
     * URL-encoded, and OrderType is sent in its string form.
     */
    @DELETE("api/activity/{activityId}/{orderId}/{orderType}")
    Observable<HttpResult<Object>> deleteOrder(@Path("activityId") String activityId, @Path("orderId") String orderId,
                                        @Path("orderType") OrderType orderType);

    /**
     * fileIds[] is varargs, so Retrofit repeats the form field once per element. Three ids send
     * fileIds[] three times, and an empty array sends no such field.
     */
    @FormUrlEncoded
    @POST("api/activity/{activityId}/comment")
    Observable<HttpResult<Object>> postComment(@Path("activityId") String activityId, @Field("orderId") String orderId,
                                        @Field("content") String content, @Field("star") float star,
                                        @Field("fileIds[]") String... fileIds);

    /**
     * Unlike discoverActivities, type and sort are plain strings here, so callers must pass the
     * server's own values. Null values are omitted.
     */
    @GET("api/activity/search")
    Observable<HttpResult<HttpListResult<ActiveModel>>> searchActivities(@Query("keyWord") String keyWord,
                                                                 @Query("activityType") String activityType,
                                                                 @Query("districtCode") String districtCode,
                                                                 @Query("sortType") String sortType,
                                                                 @Query("page") int page,
                                                                 @Query("perPage") int perPage);

    /**
     * The districts of one city come back as a plain List, not an HttpListResult, so the result is
     * not paged.
     */
    @GET("api/activity/district")
    Observable<HttpResult<List<District>>> getDistricts(@Query("cityCode") String cityCode);

    /**
     * The path sits under api/comment instead of api/activity, though it is still keyed by the
     * activity id.
     */
    @FormUrlEncoded
    @POST("api/comment/ask/{activityId}")
    Observable<HttpResult<Object>> askQuestion(@Path("activityId") String activityId, @Field("askContent") String askContent);

    @GET("api/activity/hotword")
    Observable<HttpResult<List<String>>> getHotWords(@Query("searchType") String searchType);

    @GET("api/activity/org/{organizationId}")
    Observable<HttpResult<Organization>> getOrganization(@Path("organizationId") String organizationId);

    /**
     * The detail payload is a String inside the envelope, not a model object.
     */
    @GET("api/activity/{activityId}/detail")
    Observable<HttpResult<String>> getActivityDetail(@Path("activityId") String activityId);

}
