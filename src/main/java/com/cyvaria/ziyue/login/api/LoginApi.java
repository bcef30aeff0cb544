package com.cyvaria.ziyue.login.api;

import com.cyvaria.ziyue.http.ResultExtractor;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.utils.RetrofitClient;

import e.o;
import e.p;

/**
 * Singleton for account login, logout, registration and password reset. Results pass through
 * ResultExtractor.
 */
public class LoginApi {
	private LoginService service;

	private LoginApi() {
		service = RetrofitClient.getRetrofit().create(LoginService.class);
	}

	public static LoginApi getInstance() {
		return LoginApiHolder.instance;
	}

	private static class LoginApiHolder {
		/**
		 * Created on the first getInstance call.
		 */
		private static final LoginApi instance = new LoginApi();
	}

	public p login(o<LoginInfo> subscriber, String phone, String password) {
		return RetrofitClient.subscribe(service.login(phone, password)
		                                       .a(new ResultExtractor()), subscriber);
	}

	public p logout(o<String> subscriber) {
		return RetrofitClient.subscribe(service.logout()
		                                       .a(new ResultExtractor()), subscriber);
	}

	public p requestForgetSms(o<String> subscriber, String phone) {
		return RetrofitClient.subscribe(service.requestForgetSms(phone)
		                                       .a(new ResultExtractor()), subscriber);
	}

	/**
	 * 获取注册时用的验证码
	 */
	public p requestRegisterSms(o<String> subscriber, String key) {
		return RetrofitClient.subscribe(service.requestRegisterSms(key)
		                                       .a(new ResultExtractor()), subscriber);
	}

	/**
	 * key is the account identifier. registerWay is passed through unchanged.
	 */
	public p register(o<LoginInfo> subscriber, String key, String password, String captcha,
	                             String registerWay) {
		return RetrofitClient.subscribe(service.register(key, password, captcha, registerWay)
		                                       .a(new ResultExtractor()), subscriber);

	}

	/**
	 * Both password copies are sent, and the server receives them as password and repassword.
	 */
	public p forgetPassword(o<Object> subscriber, String phone, String code, String
			newPassword1, String newPassword2, String registerWay) {
		return RetrofitClient.subscribe(service.forgetPassword(phone, code, newPassword1, newPassword2, registerWay)
		                                       .a(new ResultExtractor()), subscriber);
	}

}
