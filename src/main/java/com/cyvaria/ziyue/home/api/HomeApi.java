/*
 * Retrofit endpoints for the home and discovery pages: keyword search filtered by HomeSearchType,
 * a single lecturer by id, paged "more" lists of articles and activities, the whole discovery
 * page, and a fresh batch of lecturers. The last two take no parameters, and every method returns
 * an RxJava Observable wrapped in HttpResult.
 */
package com.cyvaria.ziyue.home.api;

import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.DiscoveryHome;
import com.cyvaria.ziyue.model.HomeSearch;
import com.cyvaria.ziyue.model.HomeSearchType;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.Lecturer;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeApi {

    @GET("api/home/search")
    Observable<HttpResult<HomeSearch>> searchHome(@Query("keyWord") String keyWord,
                                                  @Query("searchType") HomeSearchType searchType);

    /**
     * The lecturer id is placed in the maestro path segment.
     */
    @GET("api/home/maestro/{maestroId}")
    Observable<HttpResult<Lecturer>> fetchLecturer(@Path("maestroId") String maestroId);

    @GET("api/home/more/article")
    Observable<HttpResult<HttpListResult<Article>>> fetchMoreArticles(@Query("page") int page,
                                                                       @Query("perPage") int perPage);

    /**
     * Activities are paged the same way as the more-articles list, with page and perPage as query
     * values.
     */
    @GET("api/home/more/activity")
    Observable<HttpResult<HttpListResult<ActiveModel>>> fetchMoreActivities(@Query("page") int page,
                                                                      @Query("perPage") int perPage);

    /**
     * 获取发现页的数据
     */
    @GET("api/home")
    Observable<HttpResult<DiscoveryHome>> getHome();

    /**
     * 换一批导师
     */
    @GET("api/home/maestro/change")
    Observable<HttpResult<List<Lecturer>>> getMaestros();

}
