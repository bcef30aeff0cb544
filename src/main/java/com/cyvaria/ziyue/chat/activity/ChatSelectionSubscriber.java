package com.cyvaria.ziyue.chat.activity;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Person;

/**
 * 个人信息的订阅者，获取后刷新消息列表
 * @see ChatActivity
 *
 */
class ChatSelectionSubscriber extends ApiSubscriber {

    final ChatActivity activity;

    ChatSelectionSubscriber(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object obj) {
        onPersonLoaded((Person) obj);
    }

    /**
     * Passes true when the last visible position is the list's last item, meaning the list is at its
     * end.
     */
    public void onPersonLoaded(Person person) {
        // 获取个人信息之后，刷新界面
        activity.refreshOnUiThread(activity.mLvChat.getLastVisiblePosition() >= activity.mLvChat.getCount() - 1);
    }
}
