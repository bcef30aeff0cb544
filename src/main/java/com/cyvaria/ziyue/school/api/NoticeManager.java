/*
 * Singleton wrapper over NoticeApi, created lazily through a holder class on the first getInstance
 * call. Each method issues one request and composes it with ResponseTransformer so the subscriber
 * gets the unwrapped payload. It then subscribes through RetrofitClient and returns the
 * Subscription so the caller can cancel.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.NoticeDetailModel;
import com.cyvaria.ziyue.model.NoticeModel;
import com.cyvaria.ziyue.utils.RetrofitClient;

public class NoticeManager {

    /**
     * The Retrofit proxy is made once with the singleton and shared by all calls.
     */
    private NoticeApi api = RetrofitClient.getRetrofit().create(NoticeApi.class);

    private NoticeManager() {
    }

    private static class Holder {
        private static final NoticeManager INSTANCE = new NoticeManager();
    }

    public static NoticeManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 发布通知
     *
     * @param personId 用户id
     * @param content  通知内容
     * @param scope    范围
     * @param classes  班级数组
     * @param persons  人员数组
     * @param files    附件
     */
    public rx.Subscription publishNotice(rx.Subscriber<Object> subscriber, String personId, String content, String scope
            , String[] classes, String[] persons, String... files) {
        // Arguments pass through in the same order as NoticeApi.publishNotice, and each array
        // element is sent as its own form field.
        return RetrofitClient.subscribe(api.publishNotice(personId, content, scope, classes, persons, files)
                .compose(new ResponseTransformer<Object>()), subscriber);
    }

    /**
     * 通知列表
     *
     * @param personId 用户id
     * @param page     页码
     * @param perPage  每页大小
     * @param type     通知类型
     * @param childId  学生id
     */
    public rx.Subscription getNoticeList(rx.Subscriber<HttpListResult<NoticeModel>> subscriber,
                             String personId, int page, int perPage, String type, String childId) {
        // Unlike the homework list, the paging arguments come before type and childId here.
        return RetrofitClient.subscribe(api.getNoticeList(personId, page, perPage, type, childId)
                .compose(new ResponseTransformer<HttpListResult<NoticeModel>>()), subscriber);
    }

    /**
     * 获取通知详情
     *
     * @param informationId 通知id
     */
    public rx.Subscription getNoticeDetail(rx.Subscriber<NoticeDetailModel> subscriber, String informationId) {
        return RetrofitClient.subscribe(api.getNoticeDetail(informationId)
                .compose(new ResponseTransformer<NoticeDetailModel>()), subscriber);
    }

    /**
     * 删除通知
     */
    public rx.Subscription delete(rx.Subscriber<Object> subscriber, String informationId) {
        return RetrofitClient.subscribe(api.delete(informationId)
                .compose(new ResponseTransformer<Object>()), subscriber);
    }


    /**
     * 标记通知已读
     */
    public rx.Subscription markNoticeRead(rx.Subscriber<Object> subscriber, String personId,String informationId,String childId) {
        // Callers pass personId before informationId, but NoticeApi takes the notice id first, so
        // the order is swapped here. Passing them in the API's order would put the person id into
        // the URL path.
        return RetrofitClient.subscribe(api.markNoticeRead(informationId, personId, childId)
                .compose(new ResponseTransformer<Object>()), subscriber);
    }
}
