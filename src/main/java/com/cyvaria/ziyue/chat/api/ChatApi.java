package com.cyvaria.ziyue.chat.api;

import com.cyvaria.ziyue.model.HttpResult;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * 好友与群备注的服务端接口, 以聊天帐号标识用户
 */
public interface ChatApi {

    /**
     * 同意好友申请
     *
     * @param chatUsername       自己的聊天帐号
     * @param friendChatUsername 申请人的聊天帐号
     */
    @POST("api/chat/{chatUsername}/friend/{friendChatUsername}")
    Observable<HttpResult<Object>> acceptFriend(@Path("chatUsername") String chatUsername,
                                                @Path("friendChatUsername") String friendChatUsername);

    /**
     * 删除好友
     *
     * @param chatUsername       自己的聊天帐号
     * @param friendChatUsername 好友的聊天帐号
     */
    @DELETE("api/chat/{chatUsername}/friend/{friendChatUsername}")
    Observable<HttpResult<Object>> deleteContact(@Path("chatUsername") String chatUsername,
                                                 @Path("friendChatUsername") String friendChatUsername);

    /**
     * 修改好友备注
     *
     * @param chatUsername       自己的聊天帐号
     * @param friendChatUsername 好友的聊天帐号
     * @param remarkName         备注
     */
    @FormUrlEncoded
    @PUT("api/chat/{chatUsername}/friend/{friendChatUsername}/remark")
    Observable<HttpResult<Object>> editRemark(@Path("chatUsername") String chatUsername,
                                              @Path("friendChatUsername") String friendChatUsername,
                                              @Field("remarkName") String remarkName);

    /**
     * 修改我在群里的昵称
     *
     * @param chatUsername 自己的聊天帐号
     * @param groupId      群id
     * @param remarkName   群昵称
     */
    @FormUrlEncoded
    @PUT("api/chat/{chatUsername}/group/{groupId}/remark")
    Observable<HttpResult<Object>> editGroupRemark(@Path("chatUsername") String chatUsername,
                                                   @Path("groupId") String groupId,
                                                   @Field("remarkName") String remarkName);
}
