/*
 * One gift exchange record: user, gift, picture, exchange date, spent score, count and status, all
 * held as strings.
 */
package com.cyvaria.ziyue.model;

/**
 * 兑换记录
 */
public class ExchangeRecord {
    public String id;
    public String userId;
    public String giftId;
    public String giftName;
    public String giftPicture;
    public String exchangeDate; //兑换日期
    public String expendScore;
    public String count;
    public String status;
}
