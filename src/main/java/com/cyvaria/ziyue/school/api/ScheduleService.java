/*
 * Lazily created singleton that fetches a class timetable. getSchedule maps the HttpResult
 * envelope to its ScheduleResult payload through ResultExtractor. It subscribes the caller's
 * subscriber through RetrofitClient and returns the Subscription.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.http.ResultExtractor;
import com.cyvaria.ziyue.model.ScheduleResult;
import com.cyvaria.ziyue.utils.RetrofitClient;

/***
 * 课程表
 */
public class ScheduleService {
    private ScheduleApi api;

    private ScheduleService() {
        api = RetrofitClient.getRetrofit().create(ScheduleApi.class);
    }

    public static ScheduleService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public rx.Subscription getSchedule(rx.Subscriber<ScheduleResult> subscriber, String classId) {
        rx.Observable<ScheduleResult> observable = api.getSchedule(classId)
                .map(new ResultExtractor<>());

        return RetrofitClient.subscribe(observable, subscriber);
    }


    /**
     * Loaded on the first getInstance call, which creates the single instance.
     */
    private static class SingletonHolder {
        private static final ScheduleService INSTANCE = new ScheduleService();
    }
}
