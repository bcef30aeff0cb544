package com.cyvaria.ziyue.model;

import java.io.Serializable;

/**
 * One featured comment under a video.
 */
public class VideoComment implements Serializable {
	public String id;//评论者标识
	public String headPic;//评论者头像
	public String personName;//评论者名称
	public String content;//评论内容
	public String commentDate;//评论时间
}
