package com.cyvaria.ziyue.model;

/**
 * 订单类型
 */
public enum OrderType {

    /**
     * The three values listed in the Order comment.
     */
    ACTIVITY, //线下活动

    VIDEO,  // 视频活动

    GOOD  //商品
}
