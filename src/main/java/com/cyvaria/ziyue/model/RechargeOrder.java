/*
 * Serializable points recharge order: buy id, amount as a long, buyer id, payment status, and the
 * child name and giver id used when points are given away.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;

/**
 * 积分充值订单
 */

public class RechargeOrder implements Serializable{

    public String buyId;

    public long buyIntegral;

    public String buyPersonId;

    public OrderPaymentStatus paymentStatus;

    public String childName; //宝贝昵称

    public String givePersonId; //赠送个人ID

    public String orderDescribe; //订单描述
}
