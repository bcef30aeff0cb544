/*
 * Retrofit declarations for video endpoints, each returning Observable<HttpResult<T>> for
 * VideoService to unwrap. Three methods share GET api/video/list and differ in the query
 * parameters sent and the result type: VideoAll for getVideoList, and a paged Video list for
 * searchVideos and filterVideos.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.Lecturer;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoAll;
import com.cyvaria.ziyue.model.VideoComment;
import com.cyvaria.ziyue.model.VideoHome;
import com.cyvaria.ziyue.model.VideoTagType;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideoApi {

    @GET("api/video/type")
    Observable<HttpResult<VideoHome>> getVideoHome();

    /**
     * type is a VideoTagType, converted to a query string by Retrofit's string conversion.
     */
    @GET("api/video/list")
    Observable<HttpResult<VideoAll>> getVideoList(@Query("type") VideoTagType type, @Query("page") int page,
                                           @Query("perPage") int perPager);

    @GET("api/video/list")
    Observable<HttpResult<HttpListResult<Video>>> searchVideos(@Query("type") VideoTagType type,@Query("keyWord") String keyWord,
                                                        @Query("page") int page, @Query("perPage") int perPager);

    /**
     * The Java parameter keyWord is sent as the type query parameter, and userId fills personId in
     * the path.
     */
    @GET("api/person/{personId}/videos")
    Observable<HttpResult<HttpListResult<Video>>> getPersonVideos(@Path("personId") String userId, @Query("type") String keyWord,
                                                           @Query("page") int page, @Query("perPage") int perPager);

    /**
     * Here type and sort are plain strings, sent as type and sortType.
     */
    @GET("api/video/list")
    Observable<HttpResult<HttpListResult<Video>>> filterVideos(@Query("type") String type, @Query("sortType") String sort,
                                        @Query("page") int page, @Query("perPage") int perPager);

    @GET("api/video/lecturer/{lecturerId}")
    Observable<HttpResult<Lecturer>> getLecturer(@Path("lecturerId") String lecturerId);

    @GET("api/video/detail")
    Observable<HttpResult<Video>> getVideoDetail(@Query("videoId") String videoId,
                                          @Query("deviceId") String deviceId);

    /**
     * Paging here uses the query name perPager, while the other list endpoints send perPage.
     */
    @GET("api/video/comment/list")
    Observable<HttpResult<HttpListResult<VideoComment>>> getVideoComments(@Query("videoId") String videoId,
                                                                   @Query("page") int page,
                                                                   @Query("perPager") int perPager);

    /**
     * ziyueBean is a long form field in the POST to api/video/{videoId}; the reply is an Order.
     */
    @FormUrlEncoded
    @POST("api/video/{videoId}")
    Observable<HttpResult<Order>> buyVideo(@Path("videoId") String videoId, @Field("ziyueBean") long ziyueBean);

    @POST("api/video/{videoId}/share")
    Observable<HttpResult<Object>> shareVideo(@Path("videoId") String videoId);

    /**
     * orderId and content are form fields, tying each comment to an order for the video.
     */
    @FormUrlEncoded
    @POST("api/video/{videoId}/comment")
    Observable<HttpResult<Object>> commentVideo(@Path("videoId") String videoId,
                                         @Field("orderId") String orderId,
                                         @Field("content") String content);

}
