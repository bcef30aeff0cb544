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
     * Created once in the private constructor; every request in this class goes through this
     * Retrofit proxy.
     */
    private LeaveApi api;

    /**
     * Private so the only instance is the one held by SingletonHolder.
     */
    private LeaveService() {
        api = RetrofitClient.getRetrofit().create(LeaveApi.class);
    }

    /**
     * The holder class is loaded on first call, so the service is built lazily and only once, with
     * class loading guarding the start.
     */
    public static LeaveService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * fileIds is varargs, so callers with no attachments may pass nothing; the array is sent as
     * repeated fileIds[] form fields.
     */
    public e.p createLeave(e.o<Object> subscriber, String personId, String content,
                           String childId, String[] classIdList, String beginTime, String endTime,
                           String... fileIds) {
        // ResultExtractor unwraps the HttpResult envelope, leaving subscribers only the payload
        // type.
        e.g_2<Object> observable = api.createLeave(personId, content, childId, classIdList, beginTime,
                endTime, fileIds)
                .a(new ResultExtractor<>());

        // The returned handle lets the caller cancel the request.
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * The tag argument is sent to the server as the type query parameter.
     */
    public e.p getLeaveList(e.o<HttpListResult<LeaveModel>> subscriber, String personId,
                            String childId, int page, int perPage, String tag) {
        e.g_2<HttpListResult<LeaveModel>> observable = api.getLeaveList(personId, childId, page, perPage, tag)
                .a(new ResultExtractor<>());

        return RetrofitClient.subscribe(observable, subscriber);
    }

    public e.p getLeaveDetail(e.o<LeaveDetailModel> subscriber, String leaveId, String
            personId) {
        e.g_2<LeaveDetailModel> observable = api.getLeaveDetail(leaveId, personId)
                .a(new ResultExtractor<>());

        return RetrofitClient.subscribe(observable, subscriber);
    }

    public e.p cancelLeave(e.o<LeaveDetailModel> subscriber, String leaveId, String personId) {
        e.g_2<LeaveDetailModel> observable = api.cancelLeave(leaveId, personId)
                .a(new ResultExtractor<>());

        return RetrofitClient.subscribe(observable, subscriber);
    }

    public e.p updateLeave(e.o<LeaveDetailModel> subscriber, String leaveId, String personId,
                           String content) {
        e.g_2<LeaveDetailModel> observable = api.updateLeave(leaveId, personId, content)
                .a(new ResultExtractor<>());

        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first touched, not when
     * LeaveService loads.
     */
    private static class SingletonHolder {
        private static final LeaveService INSTANCE = new LeaveService();
    }
}
