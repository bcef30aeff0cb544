package com.cyvaria.ziyue.model;

/**
 * Video category with its code and scope.
 */
public class VideoType {
	public String id;//标识
	public String name;//视频类型名称
	public String code;//视频类型code
	public String sepId;//视频所属Id
	public String domain;//作用范围
}
