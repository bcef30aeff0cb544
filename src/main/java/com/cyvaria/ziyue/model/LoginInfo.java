package com.cyvaria.ziyue.model;

/**
 * 登陆信息.
 */

public class LoginInfo {
    public String id; // 个人平台id
    public String token;// toke值
    public String username;// 个人中心userName
    public String chatUsername; // 聊天社交的userName
    /**
     * expire is a String, so comparing it as a time needs parsing first.
     */
    public String expire; // 过期的时间
    public String ziyue_id;
    public String chatPassword;
}
