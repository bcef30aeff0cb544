/*
 * Single shared entry point for the article endpoints. It builds one ArticleApi proxy from the
 * shared Retrofit instance. Each method composes its call with ResponseTransformer and passes it,
 * with the caller's Subscriber, to RetrofitClient.subscribe. The returned Subscription lets
 * callers unsubscribe, for example when a screen closes.
 */
package com.cyvaria.ziyue.home.api;

import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.ArticleAll;
import com.cyvaria.ziyue.model.ArticleComment;
import com.cyvaria.ziyue.model.ArticleType;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.VideoHome;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

public class ArticleService {

    /**
     * The proxy is created when the singleton is first built, so RetrofitClient must be able to
     * supply a Retrofit instance by then.
     */
    private ArticleApi api = RetrofitClient.getRetrofit().create(ArticleApi.class);

    /**
     * The JVM loads InstanceHolder, and so constructs the service, only on the first getInstance
     * call. Class initialisation makes that construction happen once, even with concurrent
     * callers.
     */
    private static class InstanceHolder {
        private static final ArticleService instance = new ArticleService();
    }

    /**
     * The constructor is private, so getInstance is the only source of instances.
     */
    private ArticleService() {
    }

    public static ArticleService getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * ResponseTransformer turns the HttpResult stream into the payload type the Subscriber is
     * declared with, so onNext gets the inner HttpListResult, not the wrapper.
     */
    public Subscription getArticles(Subscriber<HttpListResult<Article>> subscriber, String keyWord, ArticleType type, int page, int perPage) {
        return RetrofitClient.subscribe(api.fetchArticles(keyWord, type, page, perPage).compose(new ResponseTransformer<HttpListResult<Article>>()), subscriber);
    }

    /**
     * Same request as getArticles, delivered to the subscriber as ArticleAll.
     */
    public Subscription getAllArticles(Subscriber<ArticleAll> subscriber, String keyWord, ArticleType type, int page, int perPage) {
        return RetrofitClient.subscribe(api.fetchAllArticles(keyWord, type, page, perPage).compose(new ResponseTransformer<ArticleAll>()), subscriber);
    }

    public Subscription getArticlesBySort(Subscriber<HttpListResult<Article>> subscriber, String type, String sortType, int page, int perPage) {
        return RetrofitClient.subscribe(api.fetchArticlesBySort(type, sortType, page, perPage).compose(new ResponseTransformer<HttpListResult<Article>>()), subscriber);
    }

    public Subscription getArticleTypes(Subscriber<VideoHome> subscriber) {
        return RetrofitClient.subscribe(api.fetchArticleTypes().compose(new ResponseTransformer<VideoHome>()), subscriber);
    }

    public Subscription getArticle(Subscriber<Article> subscriber, String articleId, String deviceId) {
        return RetrofitClient.subscribe(api.fetchArticle(articleId, deviceId).compose(new ResponseTransformer<Article>()), subscriber);
    }

    public Subscription shareArticle(Subscriber<Object> subscriber, String articleId) {
        return RetrofitClient.subscribe(api.shareArticle(articleId).compose(new ResponseTransformer<Object>()), subscriber);
    }

    public Subscription favoriteArticle(Subscriber<Object> subscriber, String articleId) {
        return RetrofitClient.subscribe(api.favoriteArticle(articleId).compose(new ResponseTransformer<Object>()), subscriber);
    }

    public Subscription getComments(Subscriber<HttpListResult<ArticleComment>> subscriber, String articleId, int page, int perPage) {
        return RetrofitClient.subscribe(api.fetchComments(articleId, page, perPage).compose(new ResponseTransformer<HttpListResult<ArticleComment>>()), subscriber);
    }

    /**
     * The comment text goes out as a form field. The subscriber only learns success or failure,
     * since the payload is an untyped Object.
     */
    public Subscription commentArticle(Subscriber<Object> subscriber, String articleId, String content) {
        return RetrofitClient.subscribe(api.commentArticle(articleId, content).compose(new ResponseTransformer<Object>()), subscriber);
    }


}
