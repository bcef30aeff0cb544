package com.cyvaria.ziyue.collection.http;

import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.model.CollectionType;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.HttpResult;

import rx.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 提供收藏相关的各种请求
 */
public interface CollectionApi {

    /**
     * 分页获取收藏页面
     *
     * @param product 收藏类型 文章,视频,活动
     * @param page    第几页
     * @param count   每页条数
     */
    @GET("api/person/{personId}/collections")
    Observable<HttpResult<HttpListResult<CollectionModel>>> getCollections(@Path("personId") String personId, @Query("product") CollectionType product, @Query("page") int page, @Query("perPage") int count);

    /**
     * 添加收藏
     *
     * @param product    收藏类型 文章,视频,活动
     */
    @FormUrlEncoded
    @POST("api/person/{personId}/collections")
    Observable<HttpResult<CollectionModel>> addCollection(@Path("personId") String personId, @Field("product") CollectionType product, @Field("businessId") String businessId);

    /**
     * @param personId 个人id
     * @param collectionId 收藏id
     */
    @DELETE("api/person/{personId}/collection/{collectionId}")
    Observable<HttpResult<Object>> delete(@Path("personId") String personId, @Path("collectionId") String collectionId);

}
