/*
 * Declares the Retrofit endpoints for exam scores. One is a paged list under api/score, filtered
 * by person, child and type. The other returns one score's detail, addressed by the scoreId path
 * segment.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.ScoreDetailModel;
import com.cyvaria.ziyue.model.ScoreModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/***
 * 成绩查询接口
 */
public interface ScoreApi {
    @GET("api/score")
    rx.Observable<HttpResult<HttpListResult<ScoreModel>>> getScoreList(@Query("personId") String personId,
                                                               @Query("childId") String childId,
                                                               @Query("type") String type,
                                                               @Query("page") int page,
                                                               @Query("perPage") int perPage);

    /**
     * The Java parameter is named examId, but its value fills the scoreId path segment. personId
     * and childId go into the query string.
     */
    @GET("api/score/{scoreId}")
    rx.Observable<HttpResult<ScoreDetailModel>> getScoreDetail(
            @Path("scoreId") String examId, @Query("personId") String personId, @Query("childId") String childId);
}
