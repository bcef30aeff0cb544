/*
 * Retrofit description of the homework endpoints. They publish homework with classes and
 * attachments, page through a homework list, and fetch one homework's detail and its feedback
 * thread. They also delete homework, mark it read for a person and child, and post a feedback
 * reply. Reads use GET with query or path values, writes are form-encoded POST or PUT, and delete
 * is a plain DELETE. Each method returns an RxJava Observable of the HttpResult-wrapped payload,
 * so no request is sent until something subscribes.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.model.HomeWorkDetailModel;
import com.cyvaria.ziyue.model.Homework;
import com.cyvaria.ziyue.model.HomeworkFeedbackModel;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;

import rx.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Array parameters are sent as repeated form fields, one per element. For example, classes {"c1",
 * "c2"} and files {"f1"} become classes[]=c1, classes[]=c2 and files[]=f1. Because files is
 * varargs, publishHomework can be called with no files, and then no files[] field is sent.
 * Retrofit omits any query or form value that is null, so childId, teacherId, parentId or
 * toFeedbackId can be null to leave that key out. The int page and perPage are always sent, and
 * homeworkId is URL-encoded into the path.
 */
public interface HomeworkApi {

    /**
     * 发布作业
     *
     * @param personId 用户id
     * @param content  作业内容
     * @param subject  科目
     * @param classes  班级数组
     * @param files    作业附件
     */
    @FormUrlEncoded
    @POST("api/homework")
    Observable<HttpResult<Homework>> publishHomework(@Field("personId") String personId,
                                              @Field("content") String content,
                                              @Field("subject") String subject,
                                              @Field("classes[]") String classes[],
                                              @Field("files[]") String... files);

    /**
     * 获取作业列表
     *
     * @param personId 用户id
     * @param type     类型
     * @param page     页码
     * @param perPage  每页大小
     */
    @GET("api/homework")
    Observable<HttpResult<HttpListResult<Homework>>> getHomeworkList(@Query("personId") String personId,
                                                              @Query("childId") String childId,
                                                              @Query("type") String type,
                                                              @Query("page") int page,
                                                              @Query("perPage") int perPage);

    /**
     * 获取作业详情
     *
     * @param homeworkId 作业id
     */
    @GET("api/homework/{homeworkId}")
    Observable<HttpResult<HomeWorkDetailModel>> getHomeworkDetail(@Path("homeworkId") String homeworkId);


    /**
     * 获取教师反馈
     *
     * @param homeworkId 作业id
     */
    @GET("api/homework/{homeworkId}/feedback")
    Observable<HttpResult<List<HomeworkFeedbackModel>>> getFeedbacks(@Path("homeworkId")
                                                              String homeworkId,
                                                              @Query("teacherId") String teacherId,
                                                              @Query("childId") String childId,
                                                              @Query("parentId") String parentId);

    /**
     * 删除作业
     *
     * @param homeworkId 作业id
     */
    @DELETE("api/homework/{homeworkId}")
    Observable<HttpResult<Object>> delete(@Path("homeworkId") String homeworkId);


    /**
     * 标记作业已读
     */
    @FormUrlEncoded
    @PUT("api/homework/{homeworkId}")
    Observable<HttpResult<Object>> markHomeworkRead(@Path("homeworkId") String homeworkId,
                                             @Field("personId") String personId,
                                             @Field("childId") String childId);

    /***
     * 提交反馈
     *
     * @param homeworkId
     * @param toFeedbackId
     * @param teacherId
     * @param childId
     * @param parentId
     * @param content
     */
    @FormUrlEncoded
    @POST("api/homework/{homeworkId}/feedback")
    Observable<HttpResult<List<HomeworkFeedbackModel>>> submitFeedback(@Path("homeworkId") String homeworkId,
                                                                @Field("toFeedbackId") String toFeedbackId,
                                                                @Field("teacherId") String teacherId,
                                                                @Field("childId") String childId,
                                                                @Field("parentId") String parentId,
                                                                @Field("content") String content);
}
