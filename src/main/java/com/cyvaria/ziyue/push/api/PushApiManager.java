/*
 * Singleton that owns the Retrofit service for push endpoints and exposes one call that fetches a
 * person's push tags.
 */
package com.cyvaria.ziyue.push.api;

import com.cyvaria.ziyue.http.ResultExtractor;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;

public class PushApiManager {

    private PushService service;

    private PushApiManager() {
        this.service = RetrofitClient.getRetrofit().create(PushService.class);
    }

    /**
     * The JVM initialises this holder class only when getInstance first reads it. The instance is
     * therefore built lazily and exactly once, with no explicit locking.
     */
    private static class SingletonHolder {
        private static final PushApiManager instance = new PushApiManager();
    }

    public static PushApiManager getInstance() {
        return SingletonHolder.instance;
    }

    public Subscription fetchPushTags(Subscriber<List<String>> subscriber, String personId) {
        // Each HttpResult is mapped through ResultExtractor, so the subscriber receives the plain
        // tag list rather than the wrapper.
        return RetrofitClient.subscribe(service.getPushTags(personId).map(new ResultExtractor<List<String>>()), subscriber);
    }

}
