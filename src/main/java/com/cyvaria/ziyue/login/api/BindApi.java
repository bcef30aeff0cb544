/*
 * Wraps the BindService endpoints in a singleton. Each method builds the service Observable, maps
 * it through ResultExtractor so the subscriber receives the payload type, and hands both to
 * RetrofitClient.subscribe. The returned Subscription lets the caller unsubscribe. The calls cover
 * listing bound platforms, bind SMS codes, email and phone binding, unbinding, QQ and WeChat
 * login, login with a phone bind, and attaching a platform to the current account.
 */
package com.cyvaria.ziyue.login.api;

import com.cyvaria.ziyue.http.ResultExtractor;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.model.PlatformModel;
import com.cyvaria.ziyue.model.PlatformType;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;

public class BindApi {
	private BindService service;

	/**
	 * Built once from the shared Retrofit instance; every method reuses this service.
	 */
	private BindApi() {
		service = RetrofitClient.getRetrofit().create(BindService.class);
	}

	public static BindApi getInstance() {
		return BindApiHolder.instance;
	}

	/**
	 * The holder class is initialized on the first getInstance call; the JVM runs class
	 * initialization once, so concurrent first callers get the same instance.
	 */
	private static class BindApiHolder {
		private static final BindApi instance = new BindApi();
	}

	public Subscription getPlatforms(Subscriber<List<PlatformModel>> subscriber) {
		// The subscriber's generic type must match the payload type of the HttpResult returned by
		// the service method, here a list of PlatformModel.
		return RetrofitClient.subscribe(service.getPlatforms()
		                                       .map(new ResultExtractor()), subscriber);
	}

	public Subscription requestBindSms(Subscriber<String> subscriber, String phone) {
		return RetrofitClient.subscribe(service.requestBindSms(phone)
		                                       .map(new ResultExtractor()), subscriber);
	}

	public Subscription bindEmail(Subscriber<Object> subscriber, String email, String
			captcha) {
		return RetrofitClient.subscribe(service.bindEmail(email, captcha)
		                                       .map(new ResultExtractor()), subscriber);
	}

	/**
	 * Sent as an HTTP DELETE carrying a form body, as declared in BindService.
	 */
	public Subscription unbindPlatform(Subscriber<Object> subscriber, String openId, String appType, PlatformType
			type) {
		return RetrofitClient.subscribe(service.unbindPlatform(openId, appType, type)
		                                       .map(new ResultExtractor()), subscriber);
	}

	//qq  登录
	public Subscription qqLogin(Subscriber<LoginInfo> subscriber, String openId, String accessToken, String
			appType, String nickName) {
		// QQ login needs only openId, accessToken, appType and nickName.
		return RetrofitClient.subscribe(service.qqLogin(openId, accessToken, appType, nickName)
		                                       .map(new ResultExtractor()), subscriber);
	}

	// 微信 登录
	public Subscription weChatLogin(Subscriber<LoginInfo> subscriber, String openId, String unionid, String
			accessToken, String refresh_token, String
			                                appType, String nickName) {

		// Unlike QQ, WeChat login also sends unionid and the refresh token.
		return RetrofitClient.subscribe(service.weChatLogin(openId, unionid, accessToken, refresh_token, appType,
		                                                    nickName)
		                                       .map(new ResultExtractor()), subscriber);
	}

	//qq登录绑定手机号
	public Subscription qqLoginBind(Subscriber<LoginInfo> subscriber, String openId, String accessToken, String
			appType, String phone, String captcha, String password, String
			                                nickName) {
		// PhoneBindActivity reaches this flow with a null password; Retrofit leaves null form
		// fields out of the request.
		return RetrofitClient.subscribe(service.qqLoginBind(openId, accessToken, appType, phone, captcha, password,
		                                                    nickName)
		                                       .map(new ResultExtractor()), subscriber);
	}

	//微信登录绑定手机号
	public Subscription weChatLoginBind(Subscriber<LoginInfo> subscriber, String openId, String unionid,
	                                    String accessToken, String
			                                    refresh_token, String
			                                    appType, String phone, String captcha, String password, String
			                                    nickName) {
		return RetrofitClient.subscribe(service.weChatLoginBind(openId, unionid, accessToken, refresh_token, appType,
		                                                        phone, captcha, password, nickName)
		                                       .map(new ResultExtractor()), subscriber);
	}

	//手机绑定手机
	public Subscription bindPhone(Subscriber<Object> subscriber, String phone, String
			captcha) {
		// Binds a phone to the current account using a code from requestBindSms.
		return RetrofitClient.subscribe(service.bindPhone(phone, captcha)
		                                       .map(new ResultExtractor()), subscriber);
	}

	//第三方平台绑定qq
	public Subscription bindQq(Subscriber<PlatformModel> subscriber, String openId, String accessToken, String appType,
	                           String nickName) {
		// The subscriber receives the PlatformModel returned by the server for the newly attached
		// QQ account.
		return RetrofitClient.subscribe(service.bindQq(openId, accessToken, appType, nickName)
		                                       .map(new ResultExtractor()), subscriber);
	}

	//第三方平台绑定 微信
	public Subscription bindWeChat(Subscriber<PlatformModel> subscriber, String openId, String unionId, String accessToken,
	                               String refresh_token, String appType, String nickName) {
		// Same as bindQq but with the extra WeChat identifiers unionId and refresh_token.
		return RetrofitClient.subscribe(service.bindWeChat(openId, unionId, accessToken, refresh_token, appType,
		                                                   nickName)
		                                       .map(new ResultExtractor()), subscriber);
	}


}
