/*
 * Retrofit description of the class endpoints. They fetch the user's classes, fetch one class's
 * detail with optional member and child lists, delete a class, and remove a member from a class.
 * Every call yields an Observable of the HttpResult-wrapped payload.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.chat.model.GroupDetail;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.MyClass;

import rx.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * removeMember needs a form body on a DELETE request. The plain DELETE annotation cannot be
 * combined with form encoding, so this method is declared through HTTP with hasBody set. Retrofit
 * URL-encodes each path value before putting it into the path.
 */
public interface ClassApi {

    /**
     * 获取我的班级
     */
    @GET("api/classes")
    Observable<HttpResult<MyClass>> fetchClasses();

    /**
     * 获取班级详情
     *
     * @param classCode
     * @param searchKeyType
     * @param needMemberList
     * @param needChildList
     */
    @GET("api/classes/{classCode}")
    Observable<HttpResult<GroupDetail>> fetchClassDetail(@Path("classCode") String classCode,
                                                  @Query("searchKeyType") String searchKeyType,
                                                  @Query("needMemberList") int needMemberList,
                                                  @Query("needChildList") int needChildList);

    /**
     * 删除班级
     *
     * @param classId
     */
    @DELETE("api/classes/{classId}")
    Observable<HttpResult<String>> deleteClass(@Path("classId") String classId);

    /***
     * 移除班级成员
     *
     * @param classId
     * @param personId
     * @param childId
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/classes/{classId}/person/{personId}", hasBody = true)
    Observable<HttpResult<String>> removeMember(@Path("classId") String classId,
                                         @Path("personId") String personId,
                                         @Field("childId") String childId);

}
