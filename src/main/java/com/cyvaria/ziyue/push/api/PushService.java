/*
 * Retrofit interface declaring the GET request that returns a person's push tags wrapped in
 * HttpResult, with personId substituted into the path.
 */
package com.cyvaria.ziyue.push.api;

import com.cyvaria.ziyue.model.HttpResult;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PushService {

    /**
     * 获取推送标签
     *
     * @param personId 人的id
     */
    @GET("api/person/{personId}/push")
    Observable<HttpResult<List<String>>> getPushTags(@Path("personId") String personId);

}
