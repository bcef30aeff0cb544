/*
 * One chapter in a video's directory, with its play url and a selection flag.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;

/**
 * 视频详情中章节目录
 */
public class VideoDirInfo implements Serializable {
	public String id;
	public String videoName;//视频名称
	public String videoPlayUrl;//播放地址
	public boolean isSelected;
}
