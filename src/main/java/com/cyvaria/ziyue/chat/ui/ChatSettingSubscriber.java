/*
 * Reacts to a person load on the chat settings screen by refreshing its header. The loaded Person
 * is not used, because initStatusBar reads the local person store again.
 */
package com.cyvaria.ziyue.chat.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Person;

class ChatSettingSubscriber extends ProgressSubscriber {
    final ServiceChatSettingActivity activity;

    ChatSettingSubscriber(ServiceChatSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onPersonLoaded((Person) o);
    }

    public void onPersonLoaded(Person person) {
        activity.initStatusBar();
    }
}
