/*
 * Groups one activity with its total enrollment count and its list of enrollment orders.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

/**
 * 活动详情
 */
public class ActivityDetailModel {
    /**
     * 活动详情
     */
    public ActiveModel activity;
    /**
     * 总的报名人数
     */
    public int totalEnroll;

    public List<Order> enrollList;
}
