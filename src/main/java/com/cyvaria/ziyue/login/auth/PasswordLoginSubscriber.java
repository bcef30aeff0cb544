/*
 * Receives the LoginInfo from the open-platform bind started by loginOpenPlatform and forwards it
 * unchanged to saveLoginInfo, which stores the session and continues to chat login. Its only
 * difference from RegisterSubscriber is that one business error code is routed to the view instead
 * of the default display.
 */
package com.cyvaria.ziyue.login.auth;

import android.content.Context;

import com.cyvaria.ziyue.http.HttpError;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.LoginInfo;

class PasswordLoginSubscriber extends ProgressSubscriber<LoginInfo> {

    final LoginPresenterImpl presenter;

    PasswordLoginSubscriber(LoginPresenterImpl presenter, Context context, boolean isShowProgress) {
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

    /**
     * 错误码 10009 交由界面处理，其余走默认处理
     */
    @Override
    protected void showBusinessError(HttpError error) {
        if (10009 == error.getCode()) {
            presenter.view.onAccountMissing();
        } else {
            super.showBusinessError(error);
        }
    }
}
