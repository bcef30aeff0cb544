/*
 * Singleton wrapper over LoginService for phone and password login, logout, registration and
 * password recovery. Each method builds the service Observable, maps it through ResultExtractor so
 * the subscriber gets the payload type, and subscribes through RetrofitClient.subscribe. The
 * returned Subscription lets the caller cancel the request.
 */
package com.cyvaria.ziyue.login.api;

import com.cyvaria.ziyue.http.ResultExtractor;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

public class LoginApi {
	private LoginService service;

	/**
	 * The service proxy is created once from the shared Retrofit instance and reused by every
	 * call.
	 */
	private LoginApi() {
		service = RetrofitClient.getRetrofit().create(LoginService.class);
	}

	public static LoginApi getInstance() {
		return LoginApiHolder.instance;
	}

	/**
	 * Class initialization of the holder creates the instance lazily on the first getInstance
	 * call, and only once.
	 */
	private static class LoginApiHolder {
		private static final LoginApi instance = new LoginApi();
	}

	public Subscription login(Subscriber<LoginInfo> subscriber, String phone, String password) {
		return RetrofitClient.subscribe(service.login(phone, password)
		                                       .map(new ResultExtractor()), subscriber);
	}

	public Subscription logout(Subscriber<String> subscriber) {
		return RetrofitClient.subscribe(service.logout()
		                                       .map(new ResultExtractor()), subscriber);
	}

	public Subscription requestForgetSms(Subscriber<String> subscriber, String phone) {
		return RetrofitClient.subscribe(service.requestForgetSms(phone)
		                                       .map(new ResultExtractor()), subscriber);
	}

	/**
	 * 获取注册时用的验证码
	 */
	public Subscription requestRegisterSms(Subscriber<String> subscriber, String key) {
		// The key is sent as the "key" form field; the same field name is used by register.
		return RetrofitClient.subscribe(service.requestRegisterSms(key)
		                                       .map(new ResultExtractor()), subscriber);
	}

	/**
	 * The registerWay value is forwarded unchanged, and the subscriber receives LoginInfo on
	 * success.
	 */
	public Subscription register(Subscriber<LoginInfo> subscriber, String key, String password, String captcha,
	                             String registerWay) {
		return RetrofitClient.subscribe(service.register(key, password, captcha, registerWay)
		                                       .map(new ResultExtractor()), subscriber);

	}

	public Subscription forgetPassword(Subscriber<Object> subscriber, String phone, String code, String
			newPassword1, String newPassword2, String registerWay) {
		// Both password copies are sent, and the server receives them as "password" and
		// "repassword".
		return RetrofitClient.subscribe(service.forgetPassword(phone, code, newPassword1, newPassword2, registerWay)
		                                       .map(new ResultExtractor()), subscriber);
	}

}
