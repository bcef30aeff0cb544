/*
 * Continues login after the person-info request. On success it logs into chat with the credentials
 * from the LoginInfo captured at construction; the loaded Person itself is not used. On failure it
 * shows a toast after the base error handling.
 */
package com.cyvaria.ziyue.home.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.model.Person;

class PersonInfoSubscriber extends ApiSubscriber {

    final MainActivity activity;

    final LoginInfo loginInfo;

    PersonInfoSubscriber(MainActivity activity, LoginInfo loginInfo) {
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onNext(Object o) {
        onPersonLoaded((Person) o);
    }
    
    public void onPersonLoaded(Person person) {
        activity.loginChat(loginInfo.chatUsername,
            loginInfo.chatPassword);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.showToast("获取个人信息失败");
    }
}
