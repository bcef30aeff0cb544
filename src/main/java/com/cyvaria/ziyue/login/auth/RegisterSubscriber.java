/*
 * Handles the registration response from registerAccount. The LoginInfo goes straight to
 * saveLoginInfo, so a new account is logged in through the same person fetch and chat login as the
 * other routes. Errors use the default handling.
 */
package com.cyvaria.ziyue.login.auth;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.LoginInfo;

class RegisterSubscriber extends ProgressSubscriber<LoginInfo> {

    final LoginPresenterImpl presenter;

    RegisterSubscriber(LoginPresenterImpl presenter, Context context, boolean isShowProgress) {
        super(context, isShowProgress);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginInfo info) {
        handleLoginInfo(info);
    }

    public void handleLoginInfo(LoginInfo info) {
        presenter.saveLoginInfo(info);
    }
}
