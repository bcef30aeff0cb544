package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.FileModel;
import com.cyvaria.ziyue.model.HttpResult;

import rx.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * The leading slash on the upload path makes it resolve from the host root, ignoring any path in
 * the base URL, unlike the other relative paths.
 */
public interface FileApi {

    @Multipart
    @POST("/api/common/file")
    Observable<HttpResult<FileModel>> uploadFile(@Part okhttp3.MultipartBody.Part file);

    @GET("api/common/user/agreement")
    Observable<HttpResult<String>> getAgreement();


    /**
     * Returns a plain Call, not Observable, so it bypasses the subscribe and envelope handling the other
     * methods get.
     */
    @FormUrlEncoded
    @POST("api/vote/target/{mBusinessId}")
    Call<String> voteTarget(@Path("mBusinessId") String mBusinessId, @Field("target") String target);

}
