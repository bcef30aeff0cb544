/*
 * Order filter states, each built with a Chinese display label that getName returns.
 */
package com.cyvaria.ziyue.model;

/**
 * 订单状态
 */
public enum OrderVerifyStatus {


    ALL("全部订单"),

    NOT_PAYMENT("待支付"),  //未支付

    NOT_USE("待参加"),  //未使用

    NOT_COMMENT("待评价"), //未评论

    FINISH("已完成"),  //完成

    PAYMENT("已兑换"); // 支付

    private String mName;

    OrderVerifyStatus(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * Changes the label on the shared enum constant, so every later getName call on that constant
     * returns the new text for as long as the process runs.
     */
    public void setName(String name) {
        mName = name;
    }


}
