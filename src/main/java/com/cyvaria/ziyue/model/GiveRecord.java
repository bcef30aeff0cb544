package com.cyvaria.ziyue.model;

/**
 * 赠送明细
 */
public class GiveRecord {

    /**
     * giveIntegral is a String, so totals need parsing first.
     */
    public String childName; //宝贝名称
    public String giveIntegral; //赠送宝贝积分数
    public String giveDate; //赠送积分的日期
}
