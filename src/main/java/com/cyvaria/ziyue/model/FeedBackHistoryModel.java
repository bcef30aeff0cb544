package com.cyvaria.ziyue.model;

import java.util.List;

public class FeedBackHistoryModel {
    /**
     * createTime : 1467171638000
     * content : test
     * replyContent : null
     * replyTime : null
     * fileUrlList : null
     */


    /**
     * 反馈内容
     */
    public String content;
    /**
     * 回复时间
     */
    public String replyTime;

    /**
     * 回复内容
     */
    public String replyContent;
    /**
     * 相关文件地址
     */
    public List<String> fileUrlList;
    /**
     *   创建时间
     */
    public String createTime;
    /**
     *   格式化后的创建时间
     */
    public String formatCreateTime;
    /**
     *   格式化后的回复时间
     */
    public String formatReplyTime;


}
