/*
 * Retrofit update check: the current version code goes in the path and the platform name in the
 * appOS query. The reply is parsed into VersionModel.
 */
package com.cyvaria.ziyue.home.api;

import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.VersionModel;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VersionApi {
    @GET("api/app/update/{versionCode}")
    Observable<HttpResult<VersionModel>> getVersion(@Path("versionCode") int versionCode,
                                                @Query("appOS") String appOS);
}
