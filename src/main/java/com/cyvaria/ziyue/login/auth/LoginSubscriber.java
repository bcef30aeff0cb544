/*
 * Handles the password login response. It overwrites the username in the returned LoginInfo with
 * the one entered, then passes it to saveLoginInfo so the person fetch and chat login follow.
 * onCompleted is overridden as empty, so the base class's completion handling does not run here.
 */
package com.cyvaria.ziyue.login.auth;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.LoginInfo;

class LoginSubscriber extends ProgressSubscriber<LoginInfo> {
    final String username;

    final LoginPresenterImpl presenter;

    LoginSubscriber(LoginPresenterImpl presenter, Context context, boolean isShowProgress, String username) {
        super(context, isShowProgress);
        this.presenter = presenter;
        this.username = username;
    }

    @Override
    public void onNext(LoginInfo loginInfo) {
        handleLoginInfo(loginInfo);
    }

    public void handleLoginInfo(LoginInfo loginInfo) {
        loginInfo.username = username;
        presenter.saveLoginInfo(loginInfo);
    }

    @Override
    public void onCompleted() {

    }
}
