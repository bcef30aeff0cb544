package com.cyvaria.ziyue.model;

/**
 * Matches the payment status strings listed on Order.
 */
public enum OrderPaymentStatus {

    NOT_PAYMENT,  //未支付

    PAYMENT, //已支付

    REFUND, //已退款

    REFUNDING //退款中

}
