/*
 * Declares the feedback endpoints as a Retrofit interface: a paged history for one person and a
 * form-encoded submission with optional attachment ids.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.FeedBackHistoryModel;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * These paths start with person/ and have no api/ prefix, so they resolve directly under the base
 * URL.
 */
public interface FeedbackApi {

    /**
     * 获取用户反馈信息的历史记录
     *
     * @param personId personId
     */
    @GET("person/{personId}/common/feedback")
    Observable<HttpResult<HttpListResult<FeedBackHistoryModel>>> getFeedbackHistory(@Path("personId") String personId,
                                                                             @Query("page") int page,
                                                                             @Query("perPage") int perPage);

    /**
     * 用户反馈
     *
     * @param personId personId
     * @param content  反馈内容
     * @param fileIds  用户附件
     */
    @FormUrlEncoded
    @POST("person/{personId}/common/feedback")
    Observable<HttpResult<Object>> postFeedback(@Path("personId") String personId,
                                         @Field("content") String content,
                                         @Field("fileIds[]") String... fileIds);

}
