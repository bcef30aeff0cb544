/*
 * Declares one Retrofit GET endpoint that returns the timetable of the class named by the classId
 * path segment.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.ScheduleResult;

import retrofit2.http.GET;
import retrofit2.http.Path;

/***
 * 课程表接口
 */
public interface ScheduleApi {
    @GET("api/classes/{classId}/schedule")
    rx.Observable<HttpResult<ScheduleResult>> getSchedule(@Path("classId") String classId);
}
