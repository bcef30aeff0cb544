package com.cyvaria.ziyue.model;

/**
 * 答题结果
 */
public class CrazyAnswer {
    public String title;//比赛名称
    public String content;//比赛内容
    public String totalCount;//总题数
    public String totalCorrect;//正确的题数
    public String totalScore;//分数
    /**
     * Only ziyueBean is numeric; the counts and score are kept as strings.
     */
    public long ziyueBean;//紫月豆
    public String sharePicture; //分享图片
    public String shareTitle;//分享标题
    public String shareDescription;//分享描述
    public String shareUrl; //分享地址
    public String turntableUrl;//大转盘地址
    public ExamInfo examInfo;
    /**
     * resultType tells whether to retry, go on to the next question, or finish.
     */
    public ExamResult resultType;
}
