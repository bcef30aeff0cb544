/*
 * Retrofit interface for login and account recovery requests. Each method returns an Observable of
 * HttpResult that LoginApi unwraps for its subscribers. The login and register paths begin with
 * "api/" while the other paths do not.
 */
package com.cyvaria.ziyue.login.api;

import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.LoginInfo;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

	/**
	 * 登录
	 */
	@FormUrlEncoded
	@POST("api/user/login")
	Observable<HttpResult<LoginInfo>> login(@Field("phone") String phone, @Field("password") String password);

	/**
	 * 退出登录
	 */
	@POST("user/logout")
	Observable<HttpResult<String>> logout();

	/**
	 * 注册验证码
	 */
	@FormUrlEncoded
	@POST("user/register/sms")
	Observable<HttpResult<String>> requestRegisterSms(@Field("key") String key);

	/**
	 * 注册
	 */
	@FormUrlEncoded
	@POST("api/user/register")
	Observable<HttpResult<LoginInfo>> register(@Field("key") String key, @Field("password") String password,
	                                           @Field("captcha") String captcha, @Field("registerWay") String
			                                           registerWay);

    /**
     * 找回密码验证码
     */
	@FormUrlEncoded
	@POST("user/forget/sms")
	Observable<HttpResult<String>> requestForgetSms(@Field("phone") String phone);

	/**
	 * The code parameter is sent under the form key "captcha", and newPassword2 is sent as
	 * "repassword".
	 */
	@FormUrlEncoded
	@POST("user/forget")
	Observable<HttpResult<Object>> forgetPassword(@Field("phone") String phone, @Field("captcha") String code,
	                                              @Field("password") String newPassword1, @Field("repassword")
			                                              String newPassword2,@Field("registerWay") String registerWay
	);

}
