package com.cyvaria.ziyue.model;

/**
 * 安全验证方式
 * <p>
 * 根据后台配置情况，有3中情况：
 * 1）VERIFY：需要通过手机校验会话
 * 2）NO_VERIFY：不校验会话有效性
 * 3）NOT_ALLOW：不允许通过手机登录
 */
public enum SecurityType {
	/**
	 * Session check mode decided by server configuration; NOT_ALLOW blocks phone login entirely.
	 */
	VERIFY,//根据后台配置情况，需要通过手机校验会话
	NO_VERIFY,//不校验会话有效性
	NOT_ALLOW,//不允许通过手机登录
}
