/*
 * Holds the WeChat order fields, appid through sign, as plain strings for a payment call.
 */
package com.cyvaria.ziyue.model;

/*微信订单对象*/
public class WeChatOrderInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
