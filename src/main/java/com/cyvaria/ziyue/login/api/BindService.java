/*
 * Retrofit interface for account-binding requests, with paths resolved against the base URL
 * configured in RetrofitClient. Each method returns an Observable of HttpResult whose inner type
 * is the value BindApi passes on to subscribers. The form-encoded methods send each @Field as a
 * form parameter, and Retrofit omits a parameter whose value is null.
 */
package com.cyvaria.ziyue.login.api;

import com.cyvaria.ziyue.model.HttpResult;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.model.PlatformModel;
import com.cyvaria.ziyue.model.PlatformType;

import rx.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BindService {

	/**
	 * Returns the platforms bound to the current account.
	 */
	@GET("user/platform")
	Observable<HttpResult<List<PlatformModel>>> getPlatforms();

	/**
	 * 绑定手机的验证码
	 */
	@GET("user/bind/sms")
	Observable<HttpResult<String>> requestBindSms(@Query("phone") String phone);

	/**
	 * Binds an email using a captcha; the payload is untyped Object.
	 */
	@FormUrlEncoded
	@POST("user/email/bind")
	Observable<HttpResult<Object>> bindEmail(@Field("email") String email, @Field("captcha") String captcha);

	@FormUrlEncoded
	@HTTP(method = "DELETE", path = "/user/platform/bind", hasBody = true)
	Observable<HttpResult<Object>> unbindPlatform(@Field("openId") String openId, @Field("appType") String appType,
			@Field("platform") PlatformType type);


	/**
	 * QQ sign-in without a phone; the server replies with LoginInfo.
	 */
	@FormUrlEncoded
	@POST("user/platform/qq/login")
	public Observable<HttpResult<LoginInfo>> qqLogin(@Field("openId") String openId,
	                                                 @Field("accessToken") String accessToken,
	                                                 @Field("appType") String appType, @Field("nickName") String nickName);

	/**
	 * Form keys are sent exactly as written, so this endpoint mixes camelCase keys with
	 * "refresh_token".
	 */
	@FormUrlEncoded
	@POST("user/platform/weChat/login")
	public Observable<HttpResult<LoginInfo>> weChatLogin(@Field("openId") String openId,
	                                                     @Field("unionId") String unionid,
	                                                     @Field("accessToken") String accessToken,
	                                                     @Field("refresh_token")String refresh_token,
	                                                     @Field("appType") String appType, @Field("nickName") String nickName);

	/**
	 * Sign-in that also binds a phone; it requires the SMS captcha, and a null password is omitted
	 * from the form.
	 */
	@FormUrlEncoded
	@POST("user/platform/qq/login/bind")
	public Observable<HttpResult<LoginInfo>> qqLoginBind(@Field("openId") String openId,
	                                                     @Field("accessToken") String accessToken,
	                                                     @Field("appType") String appType,
	                                                     @Field("phone") String phone,
	                                                     @Field("captcha") String captcha,
	                                                     @Field("password") String password,
	                                                     @Field("nickName") String nickName);


	/**
	 * The WeChat version of qqLoginBind, adding unionId and refresh_token.
	 */
	@FormUrlEncoded
	@POST("user/platform/weChat/login/bind")
	public Observable<HttpResult<LoginInfo>> weChatLoginBind(@Field("openId") String openId,
	                                                         @Field("unionId") String unionid,
	                                                         @Field("accessToken") String accessToken,
	                                                         @Field("refresh_token")String refresh_token,
	                                                         @Field("appType") String appType,
	                                                         @Field("phone") String phone,
	                                                         @Field("captcha") String captcha,
	                                                         @Field("password") String password,
	                                                         @Field("nickName") String nickName);


	/**
	 * The captcha comes from user/bind/sms.
	 */
	@FormUrlEncoded
	@POST("user/phone/bind")
	Observable<HttpResult<Object>> bindPhone(@Field("phone") String phone, @Field("captcha") String captcha);


	/**
	 * Attaches a QQ account to the current user and returns the resulting PlatformModel.
	 */
	@FormUrlEncoded
	@POST("user/platform/qq/bind")
	public Observable<HttpResult<PlatformModel>> bindQq(@Field("openId") String openId,
	                                                    @Field("accessToken") String accessToken,
	                                                    @Field("appType") String appType, @Field("nickName") String
			                                                    nickName);


	/**
	 * Attaches a WeChat account, sending the same WeChat identifiers as weChatLogin.
	 */
	@FormUrlEncoded
	@POST("user/platform/weChat/bind")
	public Observable<HttpResult<PlatformModel>> bindWeChat(@Field("openId") String openId,
														 @Field("unionId") String unionid,
	                                                    @Field("accessToken") String accessToken,
	                                                    @Field("refresh_token")String refresh_token,
	                                                    @Field("appType") String appType, @Field("nickName") String
			                                                    nickName);

}
