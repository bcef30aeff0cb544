/*
 * Contract between the login screen and its presenter. The view gets outcome callbacks, and the
 * presenter exposes account, code and open-platform requests. In LoginPresenterImpl, each
 * request's subscriber ends in one of these view methods.
 */
package com.cyvaria.ziyue.login.auth;

import cn.sharesdk.framework.Platform;

import com.cyvaria.ziyue.BaseView;
import com.cyvaria.ziyue.Presenter;

public interface LoginContract {
    interface LoginView extends BaseView {
        void onLoginSuccess();

        /**
         * Called when an open-platform bind request fails with business error code 10009.
         */
        void onAccountMissing();

        /**
         * Receives the authorized platform when a third-party login returns business error code
         * 10012.
         */
        void onAuthorized(Platform platform);

        /**
         * Invoked by three subscribers after any of the SMS requests succeeds.
         */
        void onCodeSent();
    }

    interface LoginPresenter extends Presenter<LoginView> {

        void loginWithTicket(String phone);

        void registerAccount(String phone, String verifyCode, String sysPassword, String nickname);

        void loginBySms(String phone, String verifyCode, String password1, String password2, String ticket);

        void loginOpenPlatform(String access, String openId, String surePassword, String phone, String openName, String loginType, String code);

        void registerOpenPlatform(String refresh, String access, String openId, String unionid, String surePassword, String phone, String openName, String loginType, String code);

        void sendVerifyCode(String phone);

        void checkVerifyCode(String phone);
    }
}
