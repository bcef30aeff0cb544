/*
 * Wraps FeedbackApi in a lazily created singleton. Each method builds the request, maps it through
 * ResultExtractor to drop the envelope, passes it with the subscriber to RetrofitClient.subscribe,
 * and returns the Subscription for cancelling.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.FeedBackHistoryModel;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

public class FeedbackManager {

    private FeedbackApi feedbackApi;

    private FeedbackManager() {
        // The Retrofit proxy is built once, at holder initialization.
        feedbackApi = RetrofitClient.getRetrofit().create(FeedbackApi.class);
    }

    private static class FeedbackManagerHolder {
        private static final FeedbackManager INSTANCE = new FeedbackManager();
    }

    public static FeedbackManager getInstance() {
        return FeedbackManagerHolder.INSTANCE;
    }

    /**
     * 用户反馈
     *
     * @param personId personId
     * @param content  反馈内容
     * @param fileIds  附件信息
     */
    public Subscription postFeedback(Subscriber<Object> subscriber, String personId,
                          String content, String[] fileIds) {
        // The String[] fills the varargs parameter directly, so each id becomes one fileIds[]
        // field; an empty array sends none.
        return RetrofitClient.subscribe(feedbackApi.postFeedback(personId, content, fileIds).map(new ResultExtractor()), subscriber);
    }

    public Subscription getFeedbackHistory(Subscriber<HttpListResult<FeedBackHistoryModel>> subscriber, String personId,
                                int page, int perPage) {
        // The page and perPage arguments pass straight through to the query string.
        return RetrofitClient.subscribe(feedbackApi.getFeedbackHistory(personId, page, perPage).map(new ResultExtractor()), subscriber);
    }

}
