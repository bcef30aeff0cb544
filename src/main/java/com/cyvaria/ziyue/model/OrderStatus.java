package com.cyvaria.ziyue.model;

/**
 * 订单状态
 */
public enum  OrderStatus {

    /**
     * Three states only.
     */
    CANCEL, //取消

    FINISH, //完成

    NEW //新的
}
