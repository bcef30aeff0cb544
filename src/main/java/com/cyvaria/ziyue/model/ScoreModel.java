package com.cyvaria.ziyue.model;

import java.io.Serializable;

/**
 * Serializable so it can be passed between screens; without a serialVersionUID, changing fields
 * changes the default one.
 */
public class ScoreModel implements Serializable{
	public String scoreId;//成绩id
	public String sendPartyId;//发布者id
	public String sendPartyName;//发布者名称
	public String childName;//孩子名称
	public String childId;//孩子id
	public String classId;//班级id
	public String sendTime;//发布时间
	public String formatSendTime;//格式化发布时间
	/**
	 * Counts and ranks here are strings as received, so callers must parse them before doing
	 * arithmetic.
	 */
	public String sendTotal;//发布总数
	public String className;//班级名称
	public String examName;//考试名称
	public String examTime;//考试时间
	public String formatExamTime;//格式化考试时间
	public String score;//分数
	public String classRank;//班级排名
	public String schoolRank;//级别排名
	public String classAverage;//班级平均分
	public String gradeAverage;//整体平均分
	public String subject;//学科
	public String readFlag;//是否已读
	public String readCount;//已读数量

	public String subjectLogo;

	/**
	 * Unlike readFlag, this is a real boolean rather than a string.
	 */
	public boolean isReceive;//是否接收到成绩
	public String unReadCount;//未读数量
}
