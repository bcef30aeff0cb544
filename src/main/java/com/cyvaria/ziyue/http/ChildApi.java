/*
 * Declares the child-profile endpoints as a Retrofit interface: listing, single lookup and
 * deletion, each returning an Observable of the HttpResult envelope.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.HttpResult;

import rx.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Each path except getChildrenList is keyed by a personId; a single child is also keyed by
 * childId, and both are URL-encoded path segments.
 */
public interface ChildApi {

    /**
     * 获取自己的孩子列表
     *
     * @return List<Child>
     */
    @GET("api/person/childrenlist")
    Observable<HttpResult<List<Child>>> getChildrenList();

    /**
     * 获取指定用户的孩子列表
     *
     * @param personId personId
     * @return List<Child>
     */
    @GET("api/person/{personId}/children")
    Observable<HttpResult<List<Child>>> getChildren(@Path("personId") String personId);

    /**
     * 获取指定的孩子信息
     *
     * @param personId personId
     * @return Child
     */
    @GET("api/person/{personId}/children/{childId}")
    Observable<HttpResult<Child>> getChild(@Path("personId") String personId, @Path("childId") String childId);

    /**
     * 删除孩子信息
     *
     * @param personId personId
     */
    @DELETE("api/person/{personId}/children/{childId}")
    Observable<HttpResult<String>> delete(@Path("personId") String personId, @Path("childId") String childId);

}
