/*
 * Recharge history entry. It is like RechargeOrder but adds a long payment time, has no child name
 * and is not Serializable.
 */
package com.cyvaria.ziyue.model;

/**
 * 充值记录
 */
public class RechargeRecord {

    public String buyId;

    public long buyIntegral;

    public String buyPersonId;

    public OrderPaymentStatus paymentStatus;

    public long paymentTime; //充值时间

    public String orderDescribe; //订单描述

    public String givePersonId; //赠送个人ID

}
