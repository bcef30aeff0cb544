/*
 * Drives every login route on the screen: account password, phone registration, SMS requests and
 * QQ or WeChat authorization through ShareSDK. Each request builds a subscriber from this package,
 * passes it to LoginApi or BindApi and registers the returned subscription with addSubscription.
 * Successful login responses all go to saveLoginInfo, which stores the session fields, loads the
 * person record and then logs in to chat. The chat callback reports the final result to the view.
 * The view must be an Activity, because it is cast to one for each subscriber's context.
 */
package com.cyvaria.ziyue.login.auth;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.chat.EMChatManager;
import com.cyvaria.ziyue.BasePresenter;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.login.api.BindApi;
import com.cyvaria.ziyue.login.api.LoginApi;
import com.cyvaria.ziyue.login.auth.LoginContract.LoginPresenter;
import com.cyvaria.ziyue.login.auth.LoginContract.LoginView;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;

import java.util.HashMap;

public class LoginPresenterImpl extends BasePresenter<LoginView> implements PlatformActionListener, LoginPresenter {

    /**
     * Holds the subscriber of the latest login-type request. PersonSubscriber and
     * ChatLoginCallback dismiss progress through it, so it must be set before saveLoginInfo runs.
     * Code requests and loginBySms leave it unchanged.
     */
    ProgressSubscriber subscriber;

    /**
     * The username goes into LoginSubscriber, which writes it onto the response before saving, so
     * the stored username is the one typed here.
     */
    public void loginWithPassword(String username, String password) {
        subscriber = new LoginSubscriber(this, (Activity) view, false, username);
        addSubscription(LoginApi.getInstance().login(subscriber, username, password));
    }

    /**
     * Stores username, person id, token, ziyue_id and chat id before fetching the person. Chat
     * login starts only after that fetch emits, in PersonSubscriber.
     */
    void saveLoginInfo(LoginInfo o) {
        PreferenceUtils.putString2("username", o.username);
        PreferenceUtils.putString2("personId", o.id);
        PreferenceUtils.putString2("token", o.token);
        PreferenceUtils.putString2("ziyue_id", o.ziyue_id);
        PreferenceUtils.putString2("chat_id", o.chatUsername);
        PersonInfoManager.loadPersonById(new PersonSubscriber(this, o), o.id);
    }

    /**
     * Last step of the chain started by saveLoginInfo; ChatLoginCallback reports the overall
     * result to the view.
     */
    final void loginChat(String username, String password) {

        EMChatManager.getInstance().login(username, password, new ChatLoginCallback(this));

    }

    public void loginQq() {
        authorize(QQ.NAME);
    }

    public void loginWechat() {
        authorize(Wechat.NAME);
    }

    /**
     * Looks up the platform by name, registers this presenter as its listener and starts
     * authorization. The result comes back through onComplete, onError or onCancel.
     */
    private void authorize(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        platform.SSOSetting(false);  //设置false表示使用SSO授权方式
        platform.setPlatformActionListener(this);
        platform.authorize();
    }

    /**
     * Reads the token and user id from the platform's stored data. The server login is then handed
     * to ThirdPartyLoginTask through AppUtils.postRunnable instead of being started inside this
     * callback.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        view.showToast("授权成功");
        String token = platform.getDb().getToken();
        String openId = platform.getDb().getUserId();
        AppUtils.postRunnable(new ThirdPartyLoginTask(this, platform, token, openId));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        view.showToast("授权失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        view.showToast("取消授权");
    }

    /*****************网络请求****************/

    @Override
    public void loginOpenPlatform(String token, String openId, String nickname, String headImg,
                                  String sex, String ziyue_id, String from) {
        // PasswordLoginSubscriber sends error code 10009 from this bind to onAccountMissing; on
        // success it continues through saveLoginInfo.
        subscriber = new PasswordLoginSubscriber(this, (Activity) view, false);
        addSubscription(BindApi.getInstance().qqLoginBind(subscriber, token, openId, nickname, headImg, sex, ziyue_id, from));
    }

    @Override
    public void registerOpenPlatform(String access, String refresh, String openId, String unionId,
                                     String nickname, String headImg, String sex, String ziyue_id, String from) {
        // QuickLoginSubscriber handles this response the same way PasswordLoginSubscriber does,
        // including the 10009 branch.
        subscriber = new QuickLoginSubscriber(this, (Activity) view, false);
        addSubscription(BindApi.getInstance().weChatLoginBind(subscriber, access, refresh, openId,
                unionId, nickname, headImg, sex, ziyue_id, from));
    }

    @Override
    public void loginWithTicket(String phone) {
        // Only requests a code. Success ends at the view's onCodeSent, and presenter.subscriber is
        // left untouched.
        addSubscription(BindApi.getInstance().requestBindSms(new SmsCodeSubscriber(this, (Activity) view, false), phone));
    }

    @Override
    public void sendVerifyCode(String phone) {
        addSubscription(LoginApi.getInstance().requestRegisterSms(new VerifyCodeSubscriber(this, (Activity) view, false), phone));
    }

    @Override
    public void registerAccount(String phone, String verifyCode, String password, String nickName) {
        // The subscriber is stored so that progress can be dismissed later in the person and chat
        // steps.
        subscriber = new RegisterSubscriber(this, (Activity) view, false);
        addSubscription(LoginApi.getInstance().register(subscriber, phone, verifyCode, password, nickName));
    }

    @Override
    public void loginBySms(String password, String nickName, String genre, String zyId, String ticket) {
        addSubscription(LoginApi.getInstance().forgetPassword(new CompletionSubscriber(this, (Activity) view, false), password, nickName, genre, zyId, ticket));
    }

    @Override
    public void checkVerifyCode(String phoneNum) {
        addSubscription(LoginApi.getInstance().requestForgetSms(new SmsResultSubscriber
                (this, (Activity) view, false), phoneNum));
    }
}
