package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable video detail including chapters, comments and payment state.
 */
public class Video implements Serializable {
	public String videoId;//视频唯一标识
	public String title;//标题
	public String description;//描述
	public String consultUserName;//总顾问
	public String playShowImg;//随机缩略图
	public String videoOneCover;//第一张图
	public String shareUrl;//视频的分享地址
	public String shareTitle;//分享标题
	public String shareDescription;//分享描述
	public String sharePicture;//分享人头像
	public String lecturerId;//讲师标识
	public String lecturerName;//讲师姓名
	public String lecturerInfo;//讲师介绍
	public String lecturerHead;//讲师头像
	/**
	 * Holds a collection id, not a boolean; presence indicates the video is collected.
	 */
	public String collectionId;//是否被收藏
	public String trialUrl;//视频试看地址
	public String videoPlayTime;//视频时间
	public String videoType;//视频的所属类型
	public List<VideoDirInfo> dirInfoList;//视频详情
	public String entriesNum;//观看人数
	/**
	 * Number of beans needed to unlock the video.
	 */
	public long needZiyueBean;//需要的紫月豆数量
	public String commentNum;//视频下面精彩评论人数
	public List<VideoComment> commentInfoList;//视频下面的精彩评论列表
	/**
	 * The only status value is PAYMENT, meaning payment is required.
	 */
	public VideoStatus status;//支付信息
	public String addDate;
	public String isValid;

	public int classHour;
}
