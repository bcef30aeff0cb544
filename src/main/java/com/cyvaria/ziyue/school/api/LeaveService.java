/*
 * Exposes the leave endpoints to screens as subscription calls, backed by one lazily built
 * instance that holds the LeaveApi proxy. Each public method gets an Observable from the proxy and
 * maps it through ResultExtractor, so the subscriber receives the payload type rather than the
 * HttpResult wrapper. It then hands the Observable and the subscriber to RetrofitClient.subscribe
 * and returns that Subscription, so the caller can unsubscribe.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.http.ResultExtractor;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.LeaveDetailModel;
import com.cyvaria.ziyue.model.LeaveModel;
import com.cyvaria.ziyue.utils.RetrofitClient;

/***
 * 请假操作
 */
public class LeaveService {
    /**
     * Retrofit proxy, created once in the constructor from the shared Retrofit instance.
     */
    private LeaveApi api;

    private LeaveService() {
        api = RetrofitClient.getRetrofit().create(LeaveApi.class);
    }

    /**
     * The first call loads the holder class, which creates the service and its proxy; later calls
     * reuse them.
     */
    public static LeaveService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Arguments pass to LeaveApi.createLeave in the same order, and the subscriber receives the
     * unwrapped Object payload.
     */
    public rx.Subscription createLeave(rx.Subscriber<Object> subscriber, String personId, String content,
                           String childId, String[] classIdList, String beginTime, String endTime,
                           String... fileIds) {
        rx.Observable<Object> observable = api.createLeave(personId, content, childId, classIdList, beginTime,
                endTime, fileIds)
                .map(new ResultExtractor<>());

        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * tag is sent as the type query parameter.
     */
    public rx.Subscription getLeaveList(rx.Subscriber<HttpListResult<LeaveModel>> subscriber, String personId,
                            String childId, int page, int perPage, String tag) {
        rx.Observable<HttpListResult<LeaveModel>> observable = api.getLeaveList(personId, childId, page, perPage, tag)
                .map(new ResultExtractor<>());

        return RetrofitClient.subscribe(observable, subscriber);
    }

    public rx.Subscription getLeaveDetail(rx.Subscriber<LeaveDetailModel> subscriber, String leaveId, String
            personId) {
        rx.Observable<LeaveDetailModel> observable = api.getLeaveDetail(leaveId, personId)
                .map(new ResultExtractor<>());

        return RetrofitClient.subscribe(observable, subscriber);
    }

    public rx.Subscription cancelLeave(rx.Subscriber<LeaveDetailModel> subscriber, String leaveId, String personId) {
        rx.Observable<LeaveDetailModel> observable = api.cancelLeave(leaveId, personId)
                .map(new ResultExtractor<>());

        return RetrofitClient.subscribe(observable, subscriber);
    }

    public rx.Subscription updateLeave(rx.Subscriber<LeaveDetailModel> subscriber, String leaveId, String personId,
                           String content) {
        rx.Observable<LeaveDetailModel> observable = api.updateLeave(leaveId, personId, content)
                .map(new ResultExtractor<>());

        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * JVM class initialization runs once, so concurrent first calls to getInstance share one
     * instance.
     */
    private static class SingletonHolder {
        private static final LeaveService INSTANCE = new LeaveService();
    }
}
