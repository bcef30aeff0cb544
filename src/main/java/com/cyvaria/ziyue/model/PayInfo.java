/*
 * Pairs an order id with the address to redirect to after a successful payment.
 */
package com.cyvaria.ziyue.model;

public class PayInfo {

    public String orderId; //订单编号

    public String successUrl; //支付成功跳转地址
}
