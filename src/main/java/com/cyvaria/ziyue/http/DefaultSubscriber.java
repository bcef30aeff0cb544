/*
 * Suppresses error toasts. 401 and login-required handling still run and show their own messages.
 */
package com.cyvaria.ziyue.http;

/**
 * 出错时不做提示的订阅者
 */
public abstract class DefaultSubscriber<T> extends ApiSubscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    protected void showError(HttpError e) {
    }

    @Override
    protected void showBusinessError(HttpError e) {
    }
}
