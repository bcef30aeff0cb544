package com.cyvaria.ziyue.push.api;

import com.cyvaria.ziyue.model.HttpResult;

import e.g_2;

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
    g_2<HttpResult<List<String>>> getPushTags(@Path("personId") String personId);

}
