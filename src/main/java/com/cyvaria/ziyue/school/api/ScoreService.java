/*
 * Lazily created singleton that exposes score lookups to screens. Both methods call the ScoreApi
 * proxy and map the HttpResult envelope to its payload through ResultExtractor. They then
 * subscribe the caller's subscriber via RetrofitClient and return the Subscription.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.http.ResultExtractor;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.ScoreDetailModel;
import com.cyvaria.ziyue.model.ScoreModel;
import com.cyvaria.ziyue.utils.RetrofitClient;

/***
 * 成绩查询
 */
public class ScoreService {
    private ScoreApi api;

    private ScoreService() {
        api = RetrofitClient.getRetrofit().create(ScoreApi.class);
    }

    public static ScoreService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public rx.Subscription getScoreList(rx.Subscriber<HttpListResult<ScoreModel>> subscriber, String personId,
                            String childId, String type, int page, int perPage) {
        rx.Observable<HttpListResult<ScoreModel>> observable = api.getScoreList(personId, childId, type, page,
                perPage).map(new ResultExtractor<>());

        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * The argument order differs from ScoreApi. examId becomes the scoreId path segment, personId
     * the personId query and childPersonId the childId query.
     */
    public rx.Subscription getScoreDetail(rx.Subscriber<ScoreDetailModel> subscriber, String personId,
                              String examId, String childPersonId) {
        rx.Observable<ScoreDetailModel> observable = api.getScoreDetail(examId, personId, childPersonId)
                .map(new ResultExtractor<>());

        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Class initialization creates the instance on first use.
     */
    private static class SingletonHolder {
        private static final ScoreService INSTANCE = new ScoreService();
    }
}
