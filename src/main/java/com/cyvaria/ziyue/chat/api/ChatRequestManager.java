package com.cyvaria.ziyue.chat.api;

import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.utils.RetrofitClient;

/**
 * Lazy singleton wrapping ChatApi: friend requests, friend removal and remarks.
 */
public class ChatRequestManager {

    /**
     * Created when the single instance is built, on the first getInstance call.
     */
    private ChatApi api = RetrofitClient.getRetrofit().create(ChatApi.class);

    private ChatRequestManager() {
    }

    /**
     * Holder idiom: the JVM builds INSTANCE on first use, lazily and thread-safely, with no
     * locking here.
     */
    private static class Holder {
        private static final ChatRequestManager INSTANCE = new ChatRequestManager();
    }

    public static ChatRequestManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 同意好友申请
     *
     * @param chatUsername       自己的聊天帐号
     * @param friendChatUsername 申请人的聊天帐号
     */
    public rx.Subscription acceptFriend(rx.Subscriber<Object> subscriber, String chatUsername, String friendChatUsername) {
        // Every call returns its Subscription so the caller can unsubscribe when the screen
        // closes. ResponseTransformer is applied before subscribing.
        return RetrofitClient.subscribe(api.acceptFriend(chatUsername, friendChatUsername)
                .compose(new ResponseTransformer<Object>()), subscriber);
    }

    /**
     * 删除好友
     *
     * @param chatUsername       自己的聊天帐号
     * @param friendChatUsername 好友的聊天帐号
     */
    public rx.Subscription deleteContact(rx.Subscriber<Object> subscriber, String chatUsername, String friendChatUsername) {
        return RetrofitClient.subscribe(api.deleteContact(chatUsername, friendChatUsername)
                .compose(new ResponseTransformer<Object>()), subscriber);
    }

    /**
     * 修改好友备注
     *
     * @param chatUsername       自己的聊天帐号
     * @param friendChatUsername 好友的聊天帐号
     * @param remarkName         备注
     */
    public rx.Subscription editRemark(rx.Subscriber<Object> subscriber, String chatUsername, String friendChatUsername,
                                      String remarkName) {
        return RetrofitClient.subscribe(api.editRemark(chatUsername, friendChatUsername, remarkName)
                .compose(new ResponseTransformer<Object>()), subscriber);
    }

    /**
     * 修改我在群里的昵称
     *
     * @param chatUsername 自己的聊天帐号
     * @param groupId      群id
     * @param remarkName   群昵称
     */
    public rx.Subscription editGroupRemark(rx.Subscriber<Object> subscriber, String chatUsername, String groupId,
                                           String remarkName) {
        return RetrofitClient.subscribe(api.editGroupRemark(chatUsername, groupId, remarkName)
                .compose(new ResponseTransformer<Object>()), subscriber);
    }
}
