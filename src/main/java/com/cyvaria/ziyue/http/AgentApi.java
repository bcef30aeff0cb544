/*
 * Declares the agent endpoints as a Retrofit interface. One returns a paged list of activities and
 * the other a paged list of enrollment tickets for one activity, each as an Observable of the
 * HttpResult envelope around an HttpListResult.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.Ticket;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * specId and filterStatus are optional filters; Retrofit drops them from the query when they are
 * null.
 */
public interface AgentApi {

    /**
     * 获取代理人活动列表
     */
    @GET("api/agent/activity/")
    Observable<HttpResult<HttpListResult<ActiveModel>>> getAgentActivities(@Query("page") int page, @Query("perPage") int perPage);

    /**
     * 获取活动下的所有报名信息
     */
    @GET("api/agent/activity/enroll")
    Observable<HttpResult<HttpListResult<Ticket>>> getAgentEnrollments(@Query("activityId") String activityId, @Query("specId") String specId,
                                                                @Query("filterStatus") String filterStatus,
                                                                @Query("page") int page, @Query("perPage") int perPage);

}
