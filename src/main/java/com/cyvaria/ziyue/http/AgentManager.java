/*
 * Wraps AgentApi in a lazily created singleton. Each method builds the request Observable and maps
 * it through ResultExtractor, so the subscriber gets the payload or an ApiException. It then hands
 * both to RetrofitClient.subscribe and returns the Subscription, which the caller can unsubscribe.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Ticket;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

public class AgentManager {

    private AgentApi agentApi;

    private AgentManager() {
        // RetrofitClient.getRetrofit must already work when getInstance is first called, because
        // the proxy is built here exactly once.
        agentApi = RetrofitClient.getRetrofit().create(AgentApi.class);
    }

    /**
     * Holder idiom: JVM class initialization creates INSTANCE once, on the first getInstance call,
     * without explicit locking.
     */
    private static class AgentManagerHolder {
        private static final AgentManager INSTANCE = new AgentManager();
    }

    public static AgentManager getInstance() {
        return AgentManagerHolder.INSTANCE;
    }

    /**
     * 获取代理人活动列表
     */
    public Subscription getAgentActivities(Subscriber<HttpListResult<ActiveModel>> subscriber,
                                int page, int perPage) {
        return RetrofitClient.subscribe(agentApi.getAgentActivities(page, perPage).map(new ResultExtractor()), subscriber);
    }

    /**
     * 获取活动下的所有报名信息
     */
    public Subscription getAgentEnrollments(Subscriber<HttpListResult<Ticket>> subscriber, String activityId, String specId,
                                 String tag, int page, int perPage) {
        // The tag argument is sent as the filterStatus query parameter.
        return RetrofitClient.subscribe(agentApi.getAgentEnrollments(activityId, specId, tag, page, perPage).map(new ResultExtractor()), subscriber);
    }

}
