/*
 * Lazily created singleton that turns ApplyApi calls into subscriptions. Each method builds the
 * request and composes it with ResponseTransformer so the subscriber receives the unwrapped
 * payload. It then subscribes through RetrofitClient and returns the Subscription so the caller
 * can cancel.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.model.Apply;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.utils.RetrofitClient;

public class ApplyManager {

    /**
     * Built once, when the singleton is constructed, from the shared Retrofit instance.
     */
    private ApplyApi api = RetrofitClient.getRetrofit().create(ApplyApi.class);

    private ApplyManager() {
    }

    /**
     * The holder class is initialized on the first getInstance call, which gives lazy, thread-safe
     * creation without locking.
     */
    private static class Holder {
        private static final ApplyManager INSTANCE = new ApplyManager();
    }

    public static ApplyManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 申请列表
     *
     * @param personId
     * @param page
     * @param perPage
     */
    public rx.Subscription getApplyList(rx.Subscriber<HttpListResult<Apply>> subscriber, String personId, int page, int perPage) {
        return RetrofitClient.subscribe(api.getApplyList(personId, page, perPage)
                .compose(new ResponseTransformer<HttpListResult<Apply>>()), subscriber);
    }

    /**
     * 获取申请详情
     *
     * @param applyId
     */
    public rx.Subscription getApply(rx.Subscriber<Apply> subscriber, String applyId) {
        return RetrofitClient.subscribe(api.getApply(applyId)
                .compose(new ResponseTransformer<Apply>()), subscriber);
    }

    /**
     * 更新申请状态
     *
     * @param applyId
     * @param status
     */
    public rx.Subscription updateApplyStatus(rx.Subscriber<Object> subscriber, String applyId, String status) {
        // status is sent as a form field, not in the URL.
        return RetrofitClient.subscribe(api.updateApplyStatus(applyId, status)
                .compose(new ResponseTransformer<Object>()), subscriber);
    }
}
