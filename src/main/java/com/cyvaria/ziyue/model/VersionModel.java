package com.cyvaria.ziyue.model;

/*版本VersionModel*/
public class VersionModel {
	/**
	 * minVersion is an int, while version is a string.
	 */
	public String version; // 版本编号
	public String downloadUrl;//下载地址
	public String versionName;//版本名称
	public int minVersion;//当前支持的最低版本
	public String updateDescription;//更新描述
	public String publishUrl;//渠道应用市场地址
}
