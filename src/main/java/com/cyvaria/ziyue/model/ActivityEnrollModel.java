package com.cyvaria.ziyue.model;

/**
 * 报名详情
 */
public class ActivityEnrollModel {
    /**
     * 活动
     */
    public ActiveModel activity;
    /**
     * 报名订单信息
     */
    public Order order;
}
