/*
 * Receives loaded personal info from an API call, casts it to Person and passes it to the chat
 * activity's onPersonUpdated.
 */
package com.cyvaria.ziyue.chat.activity;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Person;

/**
 * 个人信息的订阅者
 * @see ChatActivity
 *
 */
class ChatPersonSubscriber extends ApiSubscriber {

    final ChatActivity activity;

    ChatPersonSubscriber(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object obj) {
        // A value that is not a Person throws ClassCastException.
        onPersonLoaded((Person) obj);
    }

    public void onPersonLoaded(Person person) {
        // 获取个人信息之后，更新个人信息
        activity.onPersonUpdated(person);
    }
}
