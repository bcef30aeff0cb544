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

import e.g_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideoApi {

    @GET("api/video/type")
    g_2<HttpResult<VideoHome>> getVideoHome();

    /**
     * Three methods share api/video/list and differ only in their query parameters and result
     * types.
     */
    @GET("api/video/list")
    g_2<HttpResult<VideoAll>> getVideoList(@Query("type") VideoTagType type, @Query("page") int page,
                                           @Query("perPage") int perPager);

    @GET("api/video/list")
    g_2<HttpResult<HttpListResult<Video>>> searchVideos(@Query("type") VideoTagType type,@Query("keyWord") String keyWord,
                                                        @Query("page") int page, @Query("perPage") int perPager);

    /**
     * The keyWord argument is sent as the type query parameter.
     */
    @GET("api/person/{personId}/videos")
    g_2<HttpResult<HttpListResult<Video>>> getPersonVideos(@Path("personId") String userId, @Query("type") String keyWord,
                                                           @Query("page") int page, @Query("perPage") int perPager);

    @GET("api/video/list")
    g_2<HttpResult<HttpListResult<Video>>> filterVideos(@Query("type") String type, @Query("sortType") String sort,
                                        @Query("page") int page, @Query("perPage") int perPager);

    @GET("api/video/lecturer/{lecturerId}")
    g_2<HttpResult<Lecturer>> getLecturer(@Path("lecturerId") String lecturerId);

    @GET("api/video/detail")
    g_2<HttpResult<Video>> getVideoDetail(@Query("videoId") String videoId,
                                          @Query("deviceId") String deviceId);

    /**
     * This endpoint names the page size perPager, unlike the perPage used elsewhere.
     */
    @GET("api/video/comment/list")
    g_2<HttpResult<HttpListResult<VideoComment>>> getVideoComments(@Query("videoId") String videoId,
                                                                   @Query("page") int page,
                                                                   @Query("perPager") int perPager);

    /**
     * Buying is a form POST to the video's own path.
     */
    @FormUrlEncoded
    @POST("api/video/{videoId}")
    g_2<HttpResult<Order>> buyVideo(@Path("videoId") String videoId, @Field("ziyueBean") long ziyueBean);

    @POST("api/video/{videoId}/share")
    g_2<HttpResult<Object>> shareVideo(@Path("videoId") String videoId);

    @FormUrlEncoded
    @POST("api/video/{videoId}/comment")
    g_2<HttpResult<Object>> commentVideo(@Path("videoId") String videoId,
                                         @Field("orderId") String orderId,
                                         @Field("content") String content);

}
