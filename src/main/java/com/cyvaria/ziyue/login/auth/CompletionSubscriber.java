/*
 * Subscriber for the request sent by loginBySms. Whatever value it emits is treated as success and
 * reported to the view as a completed login, without saving any session data.
 */
package com.cyvaria.ziyue.login.auth;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;

class CompletionSubscriber extends ProgressSubscriber<Object> {

    final LoginPresenterImpl presenter;

    CompletionSubscriber(LoginPresenterImpl presenter, Context context, boolean isShowProgress) {
        super(context, isShowProgress);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object loginInfo) {
        presenter.view.onLoginSuccess();
    }
}
