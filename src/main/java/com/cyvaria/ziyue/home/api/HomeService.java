/*
 * Singleton facade over HomeApi for search, lecturer lookup and the paged "more" article and
 * activity lists. Each method composes the call with ResponseTransformer, subscribes the caller's
 * Subscriber through RetrofitClient, and returns the Subscription so the caller can cancel.
 */
package com.cyvaria.ziyue.home.api;

import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.HomeSearch;
import com.cyvaria.ziyue.model.HomeSearchType;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Lecturer;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

public class HomeService {

    /**
     * One proxy serves all calls. It is created when the singleton is first built.
     */
    private HomeApi api = RetrofitClient.getRetrofit().create(HomeApi.class);

    /**
     * The holder idiom defers construction to the first getInstance call and guarantees one
     * instance.
     */
    private static class InstanceHolder {
        private static final HomeService instance = new HomeService();
    }

    private HomeService() {
    }

    public static HomeService getInstance() {
        return HomeService.InstanceHolder.instance;
    }

    /**
     * Retrofit leaves a null keyWord or type out of the query instead of sending it.
     */
    public Subscription search(Subscriber<HomeSearch> subscriber, String keyWord, HomeSearchType type) {
        return RetrofitClient.subscribe(api.searchHome(keyWord, type).compose(new ResponseTransformer<HomeSearch>()), subscriber);
    }

    public Subscription getLecturer(Subscriber<Lecturer> subscriber, String lecturerId) {
        return RetrofitClient.subscribe(api.fetchLecturer(lecturerId).compose(new ResponseTransformer<Lecturer>()), subscriber);
    }

    public Subscription getMoreArticles(Subscriber<HttpListResult<Article>> subscriber, int page, int perPage) {
        return RetrofitClient.subscribe(api.fetchMoreArticles(page,perPage).compose(new ResponseTransformer<HttpListResult<Article>>()), subscriber);
    }

    public Subscription getMoreActivities(Subscriber<HttpListResult<ActiveModel>> subscriber, int page, int perPage) {
        // The transformer's type is inferred from the subscriber's HttpListResult of ActiveModel.
        return RetrofitClient.subscribe(api.fetchMoreActivities(page,perPage).compose(new ResponseTransformer<>()), subscriber);
    }


}
