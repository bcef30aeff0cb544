/*
 * Wraps the HomeApi imported from the home.api package in a lazily created singleton. Its methods
 * map each response through ResultExtractor, subscribe it via RetrofitClient.subscribe and return
 * the Subscription.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.home.api.HomeApi;
import com.cyvaria.ziyue.model.DiscoveryHome;
import com.cyvaria.ziyue.model.Lecturer;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;

public class HomeManager {

    private HomeApi homeApi;

    private HomeManager() {
        // The proxy is built from the imported home.api HomeApi, not from the interface of the
        // same name in this package.
        homeApi = RetrofitClient.getRetrofit().create(HomeApi.class);
    }

    private static class HomeManagerHolder {
        private static final HomeManager INSTANCE = new HomeManager();
    }

    public static HomeManager getInstance() {
        return HomeManagerHolder.INSTANCE;
    }

    public Subscription getHome(Subscriber<DiscoveryHome> subscriber) {
        return RetrofitClient.subscribe(homeApi.getHome().map(new ResultExtractor()), subscriber);
    }

    public Subscription getMaestros(Subscriber<List<Lecturer>> subscriber) {
        return RetrofitClient.subscribe(homeApi.getMaestros().map(new ResultExtractor()), subscriber);
    }

}
