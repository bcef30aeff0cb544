/*
 * Lazily created singleton that turns HomeworkApi calls into RxJava subscriptions. Every method
 * builds one request, passing the caller's arguments through in the same order. It composes the
 * request with ResponseTransformer so the subscriber receives the unwrapped payload, then
 * subscribes through RetrofitClient. The returned Subscription lets the caller cancel, for
 * instance when a screen closes.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.model.HomeWorkDetailModel;
import com.cyvaria.ziyue.model.Homework;
import com.cyvaria.ziyue.model.HomeworkFeedbackModel;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.utils.RetrofitClient;

import java.util.List;

public class HomeworkManager {

    private HomeworkApi api = RetrofitClient.getRetrofit().create(HomeworkApi.class);

    private HomeworkManager() {
    }

    /**
     * Holder is initialized on the first getInstance call, so the instance and its api proxy are
     * created lazily and only once, with thread safety provided by class initialization.
     */
    private static class Holder {
        private static final HomeworkManager INSTANCE = new HomeworkManager();
    }

    public static HomeworkManager getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Publishes homework to every class in classes. files may be empty, and each element of both
     * arrays is sent as its own repeated form field.
     */
    public rx.Subscription publishHomework(rx.Subscriber<Homework> subscriber, String personId, String content, String subject
            , String[] classes, String... files) {
        return RetrofitClient.subscribe(api.publishHomework(personId, content, subject, classes, files)
                .compose(new ResponseTransformer<Homework>()), subscriber);
    }

    /**
     * 获取作业列表
     *
     * @param personId 用户id
     * @param type     类型
     * @param page     页码
     * @param perPage  每页大小
     */
    public rx.Subscription getHomeworkList(rx.Subscriber<HttpListResult<Homework>> subscriber,
                               String personId, String childId ,String type, int page, int perPage) {
        // childId sits between personId and type here, as it does in the API. A null childId or
        // type is left out of the query.
        return RetrofitClient.subscribe(api.getHomeworkList(personId, childId, type, page, perPage)
                .compose(new ResponseTransformer<HttpListResult<Homework>>()), subscriber);
    }


    /**
     * 获取作业详情
     *
     * @param homeworkId 作业id
     */
    public rx.Subscription getHomeworkDetail(rx.Subscriber<HomeWorkDetailModel> subscriber, String homeworkId) {
        return RetrofitClient.subscribe(api.getHomeworkDetail(homeworkId)
                .compose(new ResponseTransformer<HomeWorkDetailModel>()), subscriber);
    }


    /**
     * 获取教师反馈
     *
     * @param homeworkId 作业id
     */
    public rx.Subscription getFeedbacks(rx.Subscriber<List<HomeworkFeedbackModel>> subscriber,
                            String homeworkId, String teacherId, String childId, String parentId) {
        // Any of teacherId, childId and parentId that is null is left out of the query; homeworkId
        // goes into the path.
        return RetrofitClient.subscribe(api.getFeedbacks(homeworkId, teacherId, childId, parentId)
                .compose(new ResponseTransformer<List<HomeworkFeedbackModel>>()), subscriber);
    }

    /**
     * 删除作业
     *
     * @param homeworkId 作业id
     */
    public rx.Subscription delete(rx.Subscriber<Object> subscriber, String homeworkId) {
        return RetrofitClient.subscribe(api.delete(homeworkId)
                .compose(new ResponseTransformer<Object>()), subscriber);
    }


    /**
     * 标记作业已读
     */
    public rx.Subscription markHomeworkRead(rx.Subscriber<Object> subscriber, String homeworkId, String personId, String childId) {
        return RetrofitClient.subscribe(api.markHomeworkRead(homeworkId, personId, childId)
                .compose(new ResponseTransformer<Object>()), subscriber);
    }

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
    public rx.Subscription submitFeedback(rx.Subscriber<Object> subscriber, String homeworkId, String toFeedbackId, String teacherId,
                              String childId, String parentId, String content) {
        // The response carries a feedback list, but the subscriber receives it typed only as
        // Object and must cast it.
        return RetrofitClient.subscribe(api.submitFeedback(homeworkId, toFeedbackId, teacherId, childId, parentId, content)
                .compose(new ResponseTransformer<Object>()), subscriber);
    }
}
