/*
 * The one payment state a Video can carry; it has only PAYMENT.
 */
package com.cyvaria.ziyue.model;

public enum VideoStatus {
	PAYMENT,//视频需要支付
}
