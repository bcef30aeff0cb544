/*
 * Declares the home-page endpoints: the discovery page data and a fresh batch of lecturers, each
 * wrapped in the HttpResult envelope.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.DiscoveryHome;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.Lecturer;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface HomeApi {

    /**
     * 获取发现页的数据
     *
     * @return DiscoveryHome
     */
    @GET("api/home")
    Observable<HttpResult<DiscoveryHome>> getHome();

    /**
     * 换一批导师
     *
     * @return List<Lecturer>
     */
    @GET("api/home/maestro/change")
    Observable<HttpResult<List<Lecturer>>> getMaestros();

}
