/*
 * Progress-showing subscriber for the single chat settings screen. Once a Person arrives, it
 * refreshes the activity's view without using the person itself.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Person;

/**
 * 单聊设置的订阅者
 * @see SingleChatSettingActivity
 *
 */
class SingleChatSettingSubscriber extends ProgressSubscriber {

    final SingleChatSettingActivity activity;

    SingleChatSettingSubscriber(SingleChatSettingActivity activity, Context context) {
        // The context goes to the progress superclass.
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // A value that is not a Person throws ClassCastException.
        onPersonLoaded((Person) o);
    }

    public void onPersonLoaded(Person person) {
        activity.refreshView();
    }
}
