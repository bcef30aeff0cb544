/*
 * Second step of every login: saveLoginInfo requests the person by id, and the Person that comes
 * back is not read. Its arrival only triggers chat login with the chat credentials kept from the
 * earlier LoginInfo. On error it runs the base handling, hides the presenter's current progress
 * and shows a toast.
 */
package com.cyvaria.ziyue.login.auth;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.model.Person;

class PersonSubscriber extends ApiSubscriber<Person> {

    final LoginPresenterImpl presenter;

    final LoginInfo loginInfo;

    PersonSubscriber(LoginPresenterImpl presenter, LoginInfo loginInfo) {
        super();
        this.presenter = presenter;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onNext(Person person) {
        loginChat(person);
    }

    public void loginChat(Person person) {
        presenter.loginChat(loginInfo.chatUsername, loginInfo.chatPassword);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.subscriber.dismissProgress();
        presenter.view.showToast("获取个人信息失败");
    }
}
