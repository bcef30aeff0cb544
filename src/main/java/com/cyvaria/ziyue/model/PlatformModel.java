package com.cyvaria.ziyue.model;

/**
 * 关联平台
 */
public class PlatformModel {

    public String id; //标识

    public String partyId; // 电子数据平台的userId

    /**
     * Restricted to PlatformType values.
     */
    public PlatformType oAuthPlatform; //平台标识

    public String openId; // openId

    /**
     * Platform credential kept as plain text in this object.
     */
    public String accessToken; // 平台凭证

    public String app; // 来源平台

    public String createTime;

    public String updateTime;
}
