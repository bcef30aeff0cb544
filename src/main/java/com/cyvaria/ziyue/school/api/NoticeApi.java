/*
 * Retrofit description of the notice endpoints. They publish a notice within a scope to classes
 * and persons with attachments, page through notices, and fetch one notice's detail. They also
 * delete a notice and mark it read for a person and child. Each call returns an Observable of the
 * HttpResult-wrapped payload.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.NoticeDetailModel;
import com.cyvaria.ziyue.model.NoticeModel;

import rx.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The three array parameters of publishNotice become repeated form fields, one per element. For
 * example, persons {"p1", "p2"} is sent as persons[]=p1 and persons[]=p2, and an empty array or
 * empty files varargs adds no field. In getNoticeList the int page and perPage are always sent,
 * while a null type or childId is omitted. markNoticeRead takes the notice id first, as a path
 * value, then the two form fields.
 */
public interface NoticeApi {

    /**
     * 发布通知
     *
     * @param personId     用户id
     * @param content      通知内容
     * @param scope        范围
     * @param classes      班级数组
     * @param persons      人员数组
     * @param files        附件
     */
    @FormUrlEncoded
    @POST("api/information")
    Observable<HttpResult<Object>> publishNotice(@Field("personId") String personId,
                                          @Field("content") String content,
                                          @Field("scope") String scope,
                                          @Field("classes[]") String classes[],
                                          @Field("persons[]") String persons[],
                                          @Field("files[]") String... files);

    /**
     * 通知列表
     *
     * @param personId 用户id
     * @param page     页码
     * @param perPage  每页大小
     * @param type     通知类型
     * @param childId  学生id
     */
    @GET("api/information")
    Observable<HttpResult<HttpListResult<NoticeModel>>> getNoticeList(@Query("personId") String personId,
                                                               @Query("page") int page,
                                                               @Query("perPage") int perPage,
                                                               @Query("type") String type,
                                                               @Query("childId") String childId);


    /**
     * 获取通知详情
     *
     * @param informationId 通知id
     */
    @GET("api/information/{informationId}")
    Observable<HttpResult<NoticeDetailModel>> getNoticeDetail(@Path("informationId") String informationId);


    /**
     * 删除通知
     */
    @DELETE("api/information/{informationId}")
    Observable<HttpResult<Object>> delete(@Path("informationId") String informationId);


    /**
     * 标记通知已读
     */
    @FormUrlEncoded
    @PUT("api/information/{informationId}")
    Observable<HttpResult<Object>> markNoticeRead(@Path("informationId") String id, @Field("personId") String personId,
            @Field("childId") String childId);
}
