/*
 * On each API result, casts it to Person and asks PersonInfoActivity to redraw through
 * refreshView; a result that is not a Person throws ClassCastException.
 */
package com.cyvaria.ziyue.chat.activity;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Person;

/**
 * 获取个人信息
 */
class PersonInfoSubscriber extends ApiSubscriber {

    final PersonInfoActivity activity;

    PersonInfoSubscriber(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        refreshPerson((Person) object);
    }

    public void refreshPerson(Person p) {
        activity.refreshView();
    }

}
