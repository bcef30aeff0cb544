/*
 * Handles the server response to a QQ or WeChat login sent by ThirdPartyLoginTask, reaching the
 * presenter and platform through that task. A LoginInfo continues the usual chain through
 * saveLoginInfo. For one business error code, the override hands the authorized platform back to
 * the view instead of showing the error.
 */
package com.cyvaria.ziyue.login.auth;

import android.content.Context;

import com.cyvaria.ziyue.http.HttpError;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.LoginInfo;

class ThirdPartyLoginSubscriber extends ProgressSubscriber<LoginInfo> {
    final ThirdPartyLoginTask task;


    ThirdPartyLoginSubscriber(ThirdPartyLoginTask task, Context context, boolean isShowProgress) {
        super(context, isShowProgress);
        this.task = task;
    }

    @Override
    public void onNext(LoginInfo info) {
        handleLoginInfo(info);
    }

    public void handleLoginInfo(LoginInfo info) {
        task.presenter.saveLoginInfo(info);
    }


    /**
     * 错误码 10012 交由界面处理，其余走默认处理
     */
    @Override
    protected void showBusinessError(HttpError error) {
        if (10012 == error.getCode()) {
            task.presenter.view.onAuthorized(task.platform);
        } else {
            super.showBusinessError(error);
        }
    }
}
