/*
 * One comment record shared by several uses: a plain comment with star rating and reply, an @
 * reply target, a question-and-answer pair, like count and images. askTime and answerTime are
 * longs, while createTime is a string.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class CommentModel {
    /**
     * 头像
     */
    public String headPic;
    /**
     * 姓名
     */
    public String name;
    /**
     * 时间
     */
    public String createTime;
    /**
     * 评论人头像
     */
    public String personHeadPic;
    /**
     * 评论人名称
     */
    public String personName;

    /**
     * 评论人id
     */
    public String personId;
    /**
     * 评论id
     */
    public String commentId;
    /**
     * 评论内容
     */
    public String content;

    /***
     * 评论业务数据id
     */
    public String businessId;
    /**
     * Star rating attached to the comment, stored as a float.
     */
    public float star;
    /**
     * 回复内容
     */
    public String replyContent;
    /**
     * 举报类型
     */
    public ReportingType reportingType;
    /**
     * @评论id
     */
    public String atCommentId;
    /**
     * @人
     */
    public String atPersonName;
    /**
     * 点赞次数
     */
    public long favCount;
    /**
     * 问题
     */
    public String askQuestion;
    /**
     * 提问时间
     */
    public long askTime;
    /**
     * 答案
     */
    public String answerContent;
    /**
     * 答题时间
     */
    public long answerTime;
    /**
     * imageList holds ImageUrl objects, while commentPics below holds plain strings; the two lists
     * are filled independently.
     */
    public List<ImageUrl> imageList;
    /**
     * 是否点赞 0 未赞过
     */
    public int haveFav;
    public List<String> commentPics;
    public String articleId;
}
