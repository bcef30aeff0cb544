/*
 * Lazily created singleton that wraps CrazyAnswerApi. Each method composes the Retrofit call with
 * ResponseTransformer, so the caller's Subscriber sees the unwrapped payload. It then subscribes
 * through RetrofitClient and returns the Subscription so the request can be cancelled.
 */
package com.cyvaria.ziyue.home.api;

import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.model.CrazyAnswer;
import com.cyvaria.ziyue.model.ExamRule;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

public class CrazyAnswerService {

    private CrazyAnswerApi api = RetrofitClient.getRetrofit().create(CrazyAnswerApi.class);

    /**
     * With this holder idiom, the service and its API proxy are built on the first getInstance
     * call and only once.
     */
    private static class InstanceHolder {
        private static final CrazyAnswerService instance = new CrazyAnswerService();
    }

    private CrazyAnswerService() {

    }

    public static CrazyAnswerService getInstance() {
        return InstanceHolder.instance;
    }

    public Subscription getAnswer(Subscriber<CrazyAnswer> subscriber) {
        return RetrofitClient.subscribe(api.fetchAnswer().compose(new ResponseTransformer<CrazyAnswer>()), subscriber);
    }

    public Subscription requestHelp(Subscriber<Object> subscriber, String examId) {
        // The diamond lets the compiler infer the transformer's type from the Object subscriber.
        return RetrofitClient.subscribe(api.askHelp(examId).compose(new ResponseTransformer<>()), subscriber);
    }

    public Subscription getRule(Subscriber<ExamRule> subscriber) {
        return RetrofitClient.subscribe(api.fetchRule().compose(new ResponseTransformer<ExamRule>()), subscriber);
    }

    public Subscription submitAnswer(Subscriber<CrazyAnswer> subscriber, String answer, String examId, String personId, long useTime) {
        // Arguments pass straight through in the order the API method declares them. The
        // CrazyAnswer in onNext is the server's reply to this submission.
        return RetrofitClient.subscribe(api.submitAnswer(answer,examId,personId,useTime)
                .compose(new ResponseTransformer<CrazyAnswer>()), subscriber);
    }


}
