package com.cyvaria.ziyue.model;

public class Message {

    public String messageId; //消息的id
    public String headPic; //回复人的头像
    public String personId; //回复人的id
    public String personName; //回复人的姓名
    public String businessId; //被回复的内容id
    public String content; //被回复的内容
    public String atContent; //回复的内容
    /**
     * The enum type limits values to the constants of ZiyueMessage.
     */
    public ZiyueMessage messageType; //消息类型 COMMENT FEEDBACK LIVE_COMMENT REPLY_COMMENT REPLY_FEEDBACK REPLY_LIVE_COMMENT
    public String createTime; //回复时间
    public String businessPictur; //被回复的内容图片
    public String businessTitle; //被回复的内容标题
    public String atPersonId; //被at的人的id
    public String atPersonName; //被at的人的姓名
    /**
     * readFlag is the String "true" or "false", not a boolean.
     */
    public String readFlag; //该消息是否阅读 true:已读，false:未读;

    public OrderItem item;
}
