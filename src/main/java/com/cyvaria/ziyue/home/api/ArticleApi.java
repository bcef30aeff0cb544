/*
 * Retrofit declaration of the article endpoints: paged listing, search and sorting on api/article,
 * the type list, a single-article fetch, share, favorite, and reading and posting comments. Each
 * method returns an RxJava Observable of HttpResult, which ArticleService unwraps through
 * ResponseTransformer before the caller's Subscriber sees it.
 */
package com.cyvaria.ziyue.home.api;

import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.ArticleAll;
import com.cyvaria.ziyue.model.ArticleComment;
import com.cyvaria.ziyue.model.ArticleType;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.VideoHome;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ArticleApi {

    /**
     * The ArticleType enum is turned into a query string by Retrofit. A null keyWord or type makes
     * Retrofit leave that parameter out of the URL.
     */
    @GET("api/article")
    Observable<HttpResult<HttpListResult<Article>>> fetchArticles(@Query("keyWord") String keyWord,
                                                                  @Query("type") ArticleType type,
                                                                  @Query("page") int page,
                                                                  @Query("perPage") int perPage);

    /**
     * This sends the same URL and the same query as fetchArticles, but the body is parsed as
     * ArticleAll instead of a paged HttpListResult of articles.
     */
    @GET("api/article")
    Observable<HttpResult<ArticleAll>> fetchAllArticles(@Query("keyWord") String keyWord,
                                                        @Query("type") ArticleType type,
                                                        @Query("page") int page,
                                                        @Query("perPage") int perPage);


    /**
     * Unlike the other listings, type is a plain string here, and order is chosen by sortType
     * instead of a keyword.
     */
    @GET("api/article")
    Observable<HttpResult<HttpListResult<Article>>> fetchArticlesBySort(@Query("type") String type,
                                                                        @Query("sortType") String sortType,
                                                                        @Query("page") int page,
                                                                        @Query("perPage") int perPage);

    @GET("api/article/type")
    Observable<HttpResult<VideoHome>> fetchArticleTypes();

    /**
     * The article id fills the path, while deviceId travels as a query parameter.
     */
    @GET("api/article/{articleId}")
    Observable<HttpResult<Article>> fetchArticle(@Path("articleId") String articleId,
                                                 @Query("deviceId") String deviceId);

    /**
     * Share and favorite are bodiless POSTs whose result payload is left untyped as Object.
     */
    @POST("api/article/{articleId}/share")
    Observable<HttpResult<Object>> shareArticle(@Path("articleId") String articleId);

    @POST("api/article/{articleId}/favorite")
    Observable<HttpResult<Object>> favoriteArticle(@Path("articleId") String articleId);

    /**
     * Comments are paged with the same page and perPage pair as the article listings.
     */
    @GET("api/article/{articleId}/comment")
    Observable<HttpResult<HttpListResult<ArticleComment>>> fetchComments(@Path("articleId") String articleId,
                                                                         @Query("page") int page,
                                                                         @Query("perPage") int perPage);

    /**
     * FormUrlEncoded sends content as a form field in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("api/article/{articleId}/comment")
    Observable<HttpResult<Object>> commentArticle(@Path("articleId") String articleId,
                                                  @Field("content") String content);
}
