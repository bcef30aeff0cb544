/*
 * Subscriber for the SMS request made by checkVerifyCode. The returned string is ignored, and any
 * emitted value tells the view that the code was sent. Errors use ProgressSubscriber's default
 * handling.
 */
package com.cyvaria.ziyue.login.auth;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;

class SmsResultSubscriber extends ProgressSubscriber<String> {

    final LoginPresenterImpl presenter;

    SmsResultSubscriber(LoginPresenterImpl presenter, Context context, boolean isShowProgress) {
        super(context, isShowProgress);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String serviceData) {
        onResult(serviceData);
    }

    public void onResult(String serviceData) {
        presenter.view.onCodeSent();
    }
}
