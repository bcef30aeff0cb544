package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.utils.RetrofitClient;

import e.o;
import e.p;

import java.util.List;

/**
 * Singleton wrapping ChildApi; each method unwraps the envelope and subscribes the caller.
 */
public class ChildManager {

    private ChildApi childApi;

    private ChildManager() {
        childApi = RetrofitClient.getRetrofit().create(ChildApi.class);
    }

    private static class ChildManagerHolder {
        private static final ChildManager INSTANCE = new ChildManager();
    }

    public static ChildManager getInstance() {
        return ChildManagerHolder.INSTANCE;
    }

    /**
     * Lists the current user's children; getChildren lists those of an explicitly given person.
     */
    public p getChildrenList(o<List<Child>> subscriber) {
        return RetrofitClient.subscribe(childApi.getChildrenList().a(new ResultExtractor()), subscriber);
    }

    public p getChildren(o<List<Child>> subscriber, String personId) {
        return RetrofitClient.subscribe(childApi.getChildren(personId).a(new ResultExtractor()), subscriber);
    }

    public p getChild(o<Child> subscriber, String personId, String childId) {
        return RetrofitClient.subscribe(childApi.getChild(personId, childId).a(new ResultExtractor()), subscriber);
    }

    /**
     * The returned String is the unwrapped value of the delete response.
     */
    public p delete(o<String> subscriber, String personId, String childId) {
        return RetrofitClient.subscribe(childApi.delete(personId, childId).a(new ResultExtractor()), subscriber);
    }
}
