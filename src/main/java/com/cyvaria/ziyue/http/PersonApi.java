/*
 * Retrofit declarations for person endpoints, each returning Observable<HttpResult<T>>. Paths use
 * two prefixes, person/ and api/person, fixed per method. Updates use PUT with form fields, the
 * avatar upload is multipart, and list endpoints take page and perPage query values.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.model.RechargeOrder;
import com.cyvaria.ziyue.model.RechargeRecord;

import rx.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PersonApi {

    @GET("person/{personId}")
    Observable<HttpResult<Person>> getPerson(@Path("personId") String personId);

    /**
     * updateName and updatePhone hit the same PUT person/{personId} URL and differ only in the
     * form field they send, name or phone.
     */
    @PUT("person/{personId}")
    @FormUrlEncoded
    Observable<HttpResult<Object>> updateName(@Path("personId") String personId, @Field("name") String newName);

    /**
     * Both old and new passwords travel as form fields, oldPassword and password.
     */
    @PUT("person/{personId}/password")
    @FormUrlEncoded
    Observable<HttpResult<Object>> updatePassword(@Path("personId") String personId,
                                           @Field("oldPassword") String old, @Field("password") String newPwd);

    /**
     * The childId path segment takes integralId; buyNum is a long form field giving the quantity
     * bought.
     */
    @POST("api/person/{personId}/buy/{childId}")
    @FormUrlEncoded
    Observable<HttpResult<RechargeOrder>> buyIntegral(@Path("personId") String personId,
                                               @Path("childId") String integralId, @Field("buyNum") long buyNum);

    /**
     * Each chatNames entry becomes a separate chatNames[] query value.
     */
    @GET("api/person/{personId}/friend")
    Observable<HttpResult<List<Person>>> getFriends(@Path("personId") String personId,
                                             @Query("chatNames[]") String... chatNames);

    /**
     * The caller builds the MultipartBody.Part, including its part name and content type, before
     * calling.
     */
    @POST("person/{personId}/avatars")
    @Multipart
    Observable<HttpResult<String>> uploadAvatar(@Path("personId") String personId,
                                         @Part okhttp3.MultipartBody.Part avatar);

    @GET("api/person/{personId}/buyintegral")
    Observable<HttpResult<HttpListResult<RechargeRecord>>> getRechargeRecords(@Path("personId") String personId,
                                                                       @Query("page") int page,
                                                                       @Query("perPage") int perPage);

    /**
     * searchPersons and searchFriends are declared identically, both sending searchKey to GET
     * api/person.
     */
    @GET("api/person")
    Observable<HttpResult<List<Person>>> searchPersons(@Query("searchKey") String search);

    @PUT("person/{personId}")
    @FormUrlEncoded
    Observable<HttpResult<Object>> updatePhone(@Path("personId") String personId, @Field("phone") String newPhone);

    @GET("person/{personId}/integral")
    Observable<HttpResult<Integral>> getIntegral(@Path("personId") String personId);

    @GET("api/person")
    Observable<HttpResult<List<Person>>> searchFriends(@Query("searchKey") String search);

}
