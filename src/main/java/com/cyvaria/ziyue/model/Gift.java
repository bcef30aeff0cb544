package com.cyvaria.ziyue.model;

import java.io.Serializable;

public class Gift implements Serializable {

    /**
     * Gift is Serializable, so it can be passed whole inside a GiftType list.
     */
    public String id; // 礼品Id
    public String giftName; // 礼品名称
    public String giftIntroduce; // 礼品简介
    /**
     * count and exchangeCount are ints while needScore is a String; any maths on the score has to
     * parse it first.
     */
    public int count; // 可领取礼品数量
    public String giftPicture; // 图
    public String roleType; // 需要身份
    public String needScore; //需要积分
    public String giftType; // 礼品类型
    public int exchangeCount; // 兑换数量
}
