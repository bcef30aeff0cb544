/*
 * Runnable posted by the presenter after ShareSDK authorization succeeds. It carries the platform,
 * its token and its user id, and sends the matching server login. run replaces
 * presenter.subscriber first, so progress dismissal later in the chain targets this request.
 */
package com.cyvaria.ziyue.login.auth;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.cyvaria.ziyue.login.api.BindApi;

class ThirdPartyLoginTask implements Runnable {

    final LoginPresenterImpl presenter;
    final Platform platform;
    final String token;
    final String openId;

    ThirdPartyLoginTask(LoginPresenterImpl presenter, Platform platform, String token, String openId) {
        this.presenter = presenter;
        this.platform = platform;
        this.token = token;
        this.openId = openId;
    }

    @Override
    public void run() {
        presenter.subscriber = new ThirdPartyLoginSubscriber(this, (Activity) presenter.view, false);
        // QQ login is sent only when both token and openId are non-null. Otherwise, and for any
        // platform other than QQ or WeChat, nothing is sent, although presenter.subscriber has
        // already been replaced.
        if (QQ.NAME.equals(platform.getName()) && token != null && openId != null) {
            presenter.addSubscription(BindApi.getInstance().qqLogin(presenter.subscriber, openId, token,
                    "ZIYUEXING_ANDROID", platform.getDb().getUserName()));
        } else if (Wechat.NAME.equals(platform.getName())) {//微信登录
            // Besides the token and openId, WeChat login also sends the unionid and refresh_token
            // read from the platform's stored data.
            presenter.addSubscription(BindApi.getInstance().weChatLogin(presenter.subscriber, openId,
                    platform.getDb().get("unionid"), token, platform.getDb().get("refresh_token"),
                    "ZIYUEXING_ANDROID", platform.getDb().getUserName()));
        }
    }
}
