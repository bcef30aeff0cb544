/*
 * Singleton wrapper over ClassApi, created lazily through a holder class. Each method issues one
 * request and composes it with ResponseTransformer so the subscriber gets the payload type
 * directly. It then subscribes through RetrofitClient and returns the Subscription for
 * cancellation. Apart from the shared api proxy, the class keeps no state.
 */
package com.cyvaria.ziyue.school.api;

import com.cyvaria.ziyue.chat.model.GroupDetail;
import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.model.MyClass;
import com.cyvaria.ziyue.utils.RetrofitClient;

public class ClassManager {

    /**
     * Created once with the singleton from the shared Retrofit instance and reused by every call.
     */
    private ClassApi api = RetrofitClient.getRetrofit().create(ClassApi.class);

    private ClassManager() {
    }

    private static class Holder {
        private static final ClassManager INSTANCE = new ClassManager();
    }

    public static ClassManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 获取我的班级
     */
    public rx.Subscription getMyClasses(rx.Subscriber<MyClass> subscriber) {
        return RetrofitClient.subscribe(api.fetchClasses()
                .compose(new ResponseTransformer<MyClass>()), subscriber);
    }

    /**
     * 获取班级详情
     *
     * @param classCode
     * @param searchKeyType
     * @param needMemberList
     * @param needChildList
     */
    public rx.Subscription getClassDetail(rx.Subscriber<GroupDetail> subscriber, String classCode, String searchKeyType,
                              int needMemberList, int needChildList) {
        // needMemberList and needChildList are sent as integers exactly as given; nothing here
        // checks their values.
        return RetrofitClient.subscribe(api.fetchClassDetail(classCode, searchKeyType, needMemberList, needChildList)
                .compose(new ResponseTransformer<GroupDetail>()), subscriber);
    }

    /**
     * 删除班级
     *
     * @param classId
     */
    public rx.Subscription deleteClass(rx.Subscriber<String> subscriber, String classId) {
        return RetrofitClient.subscribe(api.deleteClass(classId)
                .compose(new ResponseTransformer<String>()), subscriber);
    }

    /***
     * 移除班级成员
     *
     * @param classId
     * @param personId
     * @param childId
     */
    public rx.Subscription removeMember(rx.Subscriber<String> subscriber, String classId, String personId, String childId) {
        // childId goes in the form body, while classId and personId are placed in the path.
        return RetrofitClient.subscribe(api.removeMember(classId, personId, childId)
                .compose(new ResponseTransformer<String>()), subscriber);
    }
}
