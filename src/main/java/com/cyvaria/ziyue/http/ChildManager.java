/*
 * Wraps ChildApi in a lazily created singleton. Each method maps the request through
 * ResultExtractor, so the subscriber receives the bare list, child or delete result, then
 * subscribes it via RetrofitClient.subscribe and returns the Subscription for cancelling.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;

public class ChildManager {

    private ChildApi childApi;

    private ChildManager() {
        // The Retrofit proxy is created once, when the holder class first initializes.
        childApi = RetrofitClient.getRetrofit().create(ChildApi.class);
    }

    private static class ChildManagerHolder {
        private static final ChildManager INSTANCE = new ChildManager();
    }

    public static ChildManager getInstance() {
        return ChildManagerHolder.INSTANCE;
    }

    public Subscription getChildrenList(Subscriber<List<Child>> subscriber) {
        // If the server returns no list, the subscriber receives whatever value the envelope
        // holds, possibly null, since ResultExtractor checks only the code.
        return RetrofitClient.subscribe(childApi.getChildrenList().map(new ResultExtractor()), subscriber);
    }

    public Subscription getChildren(Subscriber<List<Child>> subscriber, String personId) {
        return RetrofitClient.subscribe(childApi.getChildren(personId).map(new ResultExtractor()), subscriber);
    }

    public Subscription getChild(Subscriber<Child> subscriber, String personId, String childId) {
        return RetrofitClient.subscribe(childApi.getChild(personId, childId).map(new ResultExtractor()), subscriber);
    }

    public Subscription delete(Subscriber<String> subscriber, String personId, String childId) {
        return RetrofitClient.subscribe(childApi.delete(personId, childId).map(new ResultExtractor()), subscriber);
    }
}
