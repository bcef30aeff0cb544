/*
 * Retrofit endpoints for the quiz flow: fetching the current question set and the rules, asking
 * for help on an exam, and posting an answer for a person. Each returns an RxJava Observable of
 * HttpResult.
 */
package com.cyvaria.ziyue.home.api;

import com.cyvaria.ziyue.model.CrazyAnswer;
import com.cyvaria.ziyue.model.ExamRule;
import com.cyvaria.ziyue.model.HttpResult;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CrazyAnswerApi {
    @GET("api/crazy/answer")
    Observable<HttpResult<CrazyAnswer>> fetchAnswer();

    @FormUrlEncoded
    @POST("api/crazy/answer/help")
    Observable<HttpResult<Object>> askHelp(@Field("examId")String examId);

    @GET("api/crazy/answer/rule")
    Observable<HttpResult<ExamRule>> fetchRule();

    /**
     * answer, examId and useTime go as form fields, while personId fills the URL path. The caller
     * sets the unit of the long useTime.
     */
    @FormUrlEncoded
    @POST("api/crazy/answer/{personId}")
    Observable<HttpResult<CrazyAnswer>> submitAnswer(@Field("answer") String answer, @Field("examId") String examId,
                                                     @Path("personId") String personId, @Field("useTime") long useTime);
}
