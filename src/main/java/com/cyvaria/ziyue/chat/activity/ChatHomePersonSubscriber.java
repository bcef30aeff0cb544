/*
 * Receives loaded personal info from an API call and then refreshes the chat home's conversations
 * on the UI. The person itself is not used.
 */
package com.cyvaria.ziyue.chat.activity;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Person;

/**
 * 个人信息的订阅者
 * @see ChatHomeActivity
 *
 */
class ChatHomePersonSubscriber extends ApiSubscriber {

    final ChatHomeActivity activity;

    ChatHomePersonSubscriber(ChatHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object obj) {
        // Each emitted value is cast to Person, so a value of any other type throws
        // ClassCastException.
        onPersonLoaded((Person) obj);
    }

    public void onPersonLoaded(Person person) {
        // 获取个人信息之后，初始化窗口
        activity.refreshConversationsOnUi();
    }
}
